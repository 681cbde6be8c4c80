// Stand-in for AdMob's AdRequest under another name; AdRequest holds it.
package unnamed;
public class ConsentConfig extends AdRequest {
    public ConsentConfig(ConsentBuilder builder) {
        super(builder);
    }
}

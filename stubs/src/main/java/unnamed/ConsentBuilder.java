// Stand-in for AdMob's AdRequest.Builder under another name; AdRequestBuilder holds it.
package unnamed;
public class ConsentBuilder extends AdRequestBuilder {
    public ConsentBuilder(int kind) {
        super(kind);
    }
}

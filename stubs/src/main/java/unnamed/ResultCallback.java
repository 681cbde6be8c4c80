// Stand-in for AdMob's AdRequest under another name (built from a ResultBox).
package unnamed;

public class ResultCallback extends AdRequest {
    public ResultCallback(ResultBox builder) {
        super(builder);
    }
}

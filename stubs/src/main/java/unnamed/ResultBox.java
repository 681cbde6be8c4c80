// Stand-in for AdMob's AdRequest.Builder under another name (the AI study screen's ad request).
package unnamed;

public class ResultBox extends AdRequestBuilder {
    public ResultBox(int kind) {
        super(kind);
    }
}

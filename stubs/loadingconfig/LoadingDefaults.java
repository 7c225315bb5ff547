// Stand-in for the xiasuhuei321 LoadingDialog library's shared style settings (not served by the
// registry), as the app's loading dialog reads them: cancelable (inverted by the dialog), indicator
// size (negative keeps the layout's), text size (negative keeps the layout's), close delay and
// message (null hides the text).
package loadingconfig;

public class LoadingDefaults {
    public boolean cancelable = false;
    public int size = -1;
    public float textSize = -1f;
    public long delayMillis = 1000L;
    public String message = null;
}

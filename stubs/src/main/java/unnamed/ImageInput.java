// Stand-in for an ML Kit text-recognition internal (com.google.mlkit:text-recognition), which cannot
// be had here. No OCR runs: members are those Exam.analyzeDrawing calls, and nothing more.
package unnamed;

import android.graphics.Bitmap;

/** InputImage: the bitmap to read. */
public final class ImageInput {
    public final Bitmap bitmap;

    public ImageInput(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}

// Stand-in for the Resizer library's Resizer (me.echodev.resizer): no registry serves it; written from this project's callers.
package me.echodev.resizer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Flowable;

/**
 * Scales an image file so that its longer side is the target length, and writes it in the chosen
 * format and quality to the app's external pictures directory, under the source's name.
 */
public class Resizer {
    private final Context context;
    private int targetLength = 1080;
    private int quality = 80;
    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    private File sourceImage;

    public Resizer(Context context) {
        this.context = context;
    }

    public Resizer setTargetLength(int targetLength) {
        this.targetLength = targetLength;
        return this;
    }

    public Resizer setQuality(int quality) {
        this.quality = quality;
        return this;
    }

    /** "JPEG", "PNG" or "WEBP"; any other name keeps the current format. */
    @SuppressWarnings("deprecation")
    public Resizer setOutputFormat(String outputFormat) {
        if ("JPEG".equals(outputFormat)) {
            compressFormat = Bitmap.CompressFormat.JPEG;
        } else if ("PNG".equals(outputFormat)) {
            compressFormat = Bitmap.CompressFormat.PNG;
        } else if ("WEBP".equals(outputFormat)) {
            compressFormat = Bitmap.CompressFormat.WEBP;
        }
        return this;
    }

    public Resizer setSourceImage(File sourceImage) {
        this.sourceImage = sourceImage;
        return this;
    }

    /** Emits the resized file once, or fails with an IOException. */
    public Flowable<File> getResizedFileAsFlowable() {
        return Flowable.defer(() -> {
            try {
                return Flowable.just(getResizedFile());
            } catch (IOException e) {
                return Flowable.error(e);
            }
        });
    }

    private File getResizedFile() throws IOException {
        if (sourceImage == null) {
            throw new IOException("no source image");
        }
        Bitmap source;
        try (InputStream in = new FileInputStream(sourceImage)) {
            source = BitmapFactory.decodeStream(in);
        }
        if (source == null) {
            throw new IOException("cannot decode " + sourceImage);
        }
        int width = source.getWidth();
        int height = source.getHeight();
        float scale = (float) targetLength / Math.max(width, height);
        Bitmap resized = Bitmap.createScaledBitmap(source,
                Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true);

        File directory = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (directory == null) {
            throw new IOException("no external files directory");
        }
        if (!directory.exists() && !directory.mkdirs()) {
            throw new IOException("cannot create " + directory);
        }
        File output = new File(directory, sourceImage.getName());
        try (OutputStream out = new FileOutputStream(output)) {
            if (!resized.compress(compressFormat, quality, out)) {
                throw new IOException("cannot write " + output);
            }
        }
        return output;
    }
}

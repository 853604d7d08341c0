package app.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.view.View;

import androidx.constraintlayout.motion.widget.ViewTransition;

import app.listener.TaggedDelegate;

import com.google.android.material.textfield.TextInputLayout;
import com.google.zxing.ResultMetadataType;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.RawImageData;
import com.journeyapps.barcodescanner.SourceData;
import com.zallalio.wallet.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.Map;

/**
 * Kinds 1, 2, 4 and 5 of DispatchTask: library code that R8 merged into it, kept out of the build.
 * Kind 1 is appcompat's serial executor step (androidx.appcompat.app.q_2, not in appcompat 1.3.1);
 * kind 2 sets and clears ViewTransition's tags (its private mSetsTag/mClearsTag); kind 4 is
 * material's DateFormatTextWatcher error (package-private, with UtcDates); kind 5 is
 * CaptureManager.returnResult (protected, on its private activity and flags). The libraries run
 * these themselves through their public API; the app never makes these kinds.
 */
final class DispatchTaskLibraryParts implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    DispatchTaskLibraryParts(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                Runnable runnable = (Runnable) this.argument;
                androidx.appcompat.app.q_2 scope = (androidx.appcompat.app.q_2) this.target;
                scope.getClass();
                // The finally block makes sure the target's b() runs even when the runnable
                // throws. The exception still propagates after that call.
                try {
                    runnable.run();
                } finally {
                    scope.b();
                }
                return;
            }
            case 2: {
                ViewTransition self = (ViewTransition) this.target;
                int timeTagKey = self.p;
                View[] views = (View[]) this.argument;
                int length;
                // A key of -1 skips that pass. Otherwise every view gets the current
                // System.nanoTime() under key p, and then the tag under key q_3 is cleared.
                if (timeTagKey != -1) {
                    length = views.length;

                    for (int i = 0; i < length; ++i) {
                        View view = views[i];
                        view.setTag(self.p, Long.valueOf(System.nanoTime()));
                    }
                }

                if (self.q_3 != -1) {
                    length = views.length;

                    for (int i = 0; i < length; ++i) {
                        View view = views[i];
                        view.setTag(self.q_3, null);
                    }
                }
                return;
            }
            case 4: {
                Object[] args = new Object[1];
                com.google.android.material.datepicker.i_2 self = (com.google.android.material.datepicker.i_2) this.target;
                String label = (String) this.argument;
                TextInputLayout textInputLayout = self.a;
                Context context = textInputLayout.getContext();
                String invalidLabel = context.getString(R.string.mtrl_picker_invalid_format);
                // Spaces become non-breaking spaces (U+00A0), so the expected format and today's
                // example date are not split across lines in the error text.
                String format = String.format(context.getString(R.string.mtrl_picker_invalid_format_use), label.replace(' ', '\u00a0'));
                String example =
                    context.getString(R.string.mtrl_picker_invalid_format_example);
                long today = com.google.android.material.datepicker.i0_2.f().getTimeInMillis();
                args[0] = self.c.format(new Date(today)).replace(' ', '\u00a0');
                String todayLabel = String.format(example, args);
                // The error has three lines: the invalid-format message, the expected format, and
                // an example built from today's date.
                textInputLayout.setError(invalidLabel + "\n" + format + "\n" + todayLabel);
                self.a();
                return;
            }
            case 5: {
                TaggedDelegate passer = (TaggedDelegate) this.target;
                CaptureManager self = (CaptureManager) passer.payload;
                BarcodeResult rawResult = (BarcodeResult) this.argument;
                Activity activity = self.a;

                String imageFile = null;
                // A snapshot image is produced only when flag d is set. If it is not set, or the
                // file cannot be written, imageFile stays null and no image path is added to the
                // result.
                if (self.d) {
                    SourceData source = rawResult.b;
                    RawImageData sourceImage = source.a;
                    int width = sourceImage.getWidth();
                    int height = sourceImage.getHeight();
                    Rect rectangle = new Rect(0, 0, width, height);
                    int width2 = sourceImage.getWidth();
                    int height2 = sourceImage.getHeight();
                    final YuvImage yuv = new YuvImage(sourceImage.getData(), source.getImageFormat(), width2, height2, null);
                    ByteArrayOutputStream output = new ByteArrayOutputStream();
                    yuv.compressToJpeg(rectangle, 90, output);
                    byte[] bits = output.toByteArray();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // inSampleSize 2 halves each side when decoding. For example, a 1280x720 frame
                    // decodes to about 640x360, which keeps the saved file and its memory use
                    // small.
                    options.inSampleSize = 2;
                    Bitmap image = BitmapFactory.decodeByteArray(bits, 0, bits.length, options);
                    int rotation = source.c;
                    // The rotation is applied after decoding, so the saved file is upright. A
                    // rotation of 0 keeps the decoded bitmap as it is.
                    if (rotation != 0) {
                        Matrix transform = new Matrix();
                        transform.postRotate(rotation);
                        image = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), transform, false);
                    }

                    try {
                        File storageRoot = activity.getCacheDir();
                        // A new temp file is created in the cache directory on each scan, so
                        // earlier snapshots are not overwritten.
                        File create = File.createTempFile("barcodeimage", ".jpg", storageRoot);
                        FileOutputStream stream = new FileOutputStream(create);
                        image.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        stream.close();
                        String absolutePath = create.getAbsolutePath();
                        imageFile = absolutePath;
                    } catch (IOException exp) {
                        exp.toString();
                    }
                }

                Intent intent = new Intent("com.google.zxing.client.android.SCAN");
                intent.addFlags(524288);
                intent.putExtra("SCAN_RESULT", rawResult.getResult().getText());
                com.google.zxing.Result result = rawResult.getResult();
                intent.putExtra("SCAN_RESULT_FORMAT", result.getBarcodeFormat().toString());
                byte[] rawBytes = result.getRawBytes();
                // Raw bytes are added only when present and non-empty, so receivers must handle a
                // missing SCAN_RESULT_BYTES extra.
                if (rawBytes != null && rawBytes.length > 0) {
                    intent.putExtra("SCAN_RESULT_BYTES", rawBytes);
                }

                Map metadata = result.getResultMetadata();
                if (metadata != null) {
                    if (metadata.containsKey(ResultMetadataType.UPC_EAN_EXTENSION)) {
                        intent.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION", metadata.get(ResultMetadataType.UPC_EAN_EXTENSION).toString());
                    }

                    Number orientation = (Number)metadata.get(ResultMetadataType.ORIENTATION);
                    if (orientation != null) {
                        intent.putExtra("SCAN_RESULT_ORIENTATION", orientation.intValue());
                    }

                    String errorCorrection = (String)metadata.get(ResultMetadataType.ERROR_CORRECTION_LEVEL);
                    if (errorCorrection != null) {
                        intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", errorCorrection);
                    }

                    Iterable byteSegments = (Iterable)metadata.get(ResultMetadataType.BYTE_SEGMENTS);
                    if (byteSegments != null) {
                        // Byte segments are numbered from 0 in iteration order:
                        // SCAN_RESULT_BYTE_SEGMENTS_0, _1, and so on. A receiver reads them until
                        // a key is missing.
                        int i = 0;
                        for (byte[] bytespiece : (Iterable<byte[]>) byteSegments) {
                            intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_" + i, bytespiece);
                            i++;
                        }
                    }
                }

                if (imageFile != null) {
                    intent.putExtra("SCAN_RESULT_IMAGE_PATH", imageFile);
                }

                // The result intent is set before self.a() runs, so the activity already carries
                // the scan result when a() is called.
                activity.setResult(-1, intent);
                self.a();
                return;
            }
        }
    }
}

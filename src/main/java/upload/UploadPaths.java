package upload;

/**
 * Folders, under the app's files directory, of the behaviour logs that wait for upload.
 */
public abstract class UploadPaths {
    public static final String behaviorDir = "zmdap/upload";
}

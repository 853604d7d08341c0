package appversion;

/**
 * Gives the product version sent with an uploaded behavior log.
 */
public interface VersionSource {
    String getVersion();
}

package paper;

/**
 * A document (paper) record handed to an upload channel.
 */
public class PaperInfo {
}

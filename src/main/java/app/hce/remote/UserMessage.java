package app.hce.remote;

/**
 * A message from a user, optionally with the user's id and mobile info.
 */
public class UserMessage {

    /**
     * The user's Id.
     */
    public final String userId;

    /**
     * The message.
     */
    public final String message;

    /**
     * The device info (if available, may be <code>null</code>).
     */
    public final MobileInfo mobileInfo;

    /**
     * Instantiates an immutable user message.
     * @param userId The user's id.
     * @param message The message.
     * @param mobileInfo The mobile info.
     */
    public UserMessage(String userId, String message, MobileInfo mobileInfo) {

        this.userId = userId;
        this.message = message;
        this.mobileInfo = mobileInfo;
    }

    /**
     * Instantiates an immutable user message.
     * @param userId The user's id.
     * @param message The message.
     */
    public UserMessage(String userId, String message) {

        // Leaves mobileInfo null.
        this(userId, message, null);
    }


    /**
     * Instantiates an immutable user message.
     * @param mobileInfo The mobile info.
     * @param message The message.
     */
    public UserMessage(MobileInfo mobileInfo, String message) {

        // Leaves userId null. The two two-argument constructors differ only by the order of their
        // parameter types.
        this(null, message, mobileInfo);
    }
}

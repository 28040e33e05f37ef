package privacy;

/** Stand-in: the privacy-options requirement status, stored by name, as a number. */
public final class RequirementStatus {
    public static final int UNKNOWN = 1;
    public static final int NOT_REQUIRED = 2;
    public static final int REQUIRED = 3;

    private RequirementStatus() {
    }

    public static int parse(String name) {
        switch (name) {
            case "NOT_REQUIRED":
                return NOT_REQUIRED;
            case "REQUIRED":
                return REQUIRED;
            default:
                return UNKNOWN;
        }
    }
}

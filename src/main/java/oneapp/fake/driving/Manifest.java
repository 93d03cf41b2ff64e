/*
 * Exposes the package-scoped C2D_MESSAGE permission name as a string constant.
 */
package oneapp.fake.driving;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "oneapp.fake.driving.permission.C2D_MESSAGE";
    }
}

/*
 * Declares the package's C2D_MESSAGE permission name as one string constant.
 */
package com.solvevia.nahiyehmoghadaseh;

public final class Manifest {
    public static final class permission {
        public final static java.lang.String C2D_MESSAGE="com.solvevia.nahiyehmoghadaseh.permission.C2D_MESSAGE";
    }
}

/*
 * Holds the app's C2D_MESSAGE permission name as a constant for code references.
 */
package com.tormera.video;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.tormera.video.permission.C2D_MESSAGE";
  }
}

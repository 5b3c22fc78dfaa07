/*
 * Declares an empty class with no fields or methods.
 */
package hu.GarraLix.PlayerCMD.IO;

public class rules {
}

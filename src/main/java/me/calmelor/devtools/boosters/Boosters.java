/*
 * Declares an empty class with no fields or methods.
 */
package me.calmelor.devtools.boosters;

public class Boosters {
}

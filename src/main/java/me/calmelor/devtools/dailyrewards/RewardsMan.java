/*
 * Declares an empty class with no fields or methods.
 */
package me.calmelor.devtools.dailyrewards;

public class RewardsMan {
}

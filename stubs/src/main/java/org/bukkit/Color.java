// Stand-in for the Bukkit 1.12 API (stubs/): a leather armour colour, named by DevTools' item helpers only.
package org.bukkit;

public final class Color {
}

/*
 * Holds a Booster enum that has no constants and whose constructor stores nothing.
 */
package me.calmelor.devtools.api.utils;

import org.bukkit.inventory.ItemStack;

public class BoostersAPI {

    enum Booster {

        ;

        Booster(String displayname, ItemStack itemStack, int points)
        {

        }

    }

}

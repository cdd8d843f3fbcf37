// Stand-in for the Bukkit 1.12 API (stubs/): leather armour's colour; no item of the stand-in carries it.
package org.bukkit.inventory.meta;

import org.bukkit.Color;

public interface LeatherArmorMeta extends ItemMeta {

    void setColor(Color color);
}

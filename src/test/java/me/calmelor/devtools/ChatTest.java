/*
 * Sends chat through TestServer commands and checks the line a recipient gets, built from
 * components. The line holds a name prefix whose click suggests a private message, a separator,
 * and a white message part; in the message, <3 becomes a heart and the % sign is dropped. Once the
 * receiver's ignore list arrives over the proxy channel, the receiver gets nothing more from that
 * sender, while the sender still sees the line.
 */
package me.calmelor.devtools;

import static me.calmelor.devtools.TestServer.run;
import static org.junit.Assert.assertEquals;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.junit.Test;

public class ChatTest {

    @Test
    public void aChatLineGoesAsComponentsExceptToAnIgnoringPlayer() throws Exception {
        CraftPlayer anna = run("join Anna");
        CraftPlayer ben = run("join Ben");
        run("chat Anna ahoj <3 za 50%");
        BaseComponent[] line = last(ben);
        assertEquals("§8[§f1§8] §f§7Anna", ((TextComponent) line[0]).getText());
        assertEquals("/pm Anna ", line[0].getClickEvent().getValue());
        assertEquals(" » ", ((TextComponent) line[1]).getText());
        assertEquals("§fahoj ❤ za 50", ((TextComponent) line[2]).getText());
        assertEquals(ChatColor.WHITE, line[2].getColor());

        // The ignore list holds the sender's name in lower case and still blocks the sender, so
        // matching ignores case.
        run("bungee Ben IgnoreInfo Ben Carl;anna");
        // Counted beforehand, so the equality below shows that no new line reached the ignoring
        // player.
        int seen = ben.components.size();
        run("chat Anna zdravim");
        assertEquals(seen, ben.components.size());
        assertEquals("§fzdravim", ((TextComponent) last(anna)[2]).getText());
    }

    private static BaseComponent[] last(CraftPlayer player) {
        return player.components.get(player.components.size() - 1);
    }
}

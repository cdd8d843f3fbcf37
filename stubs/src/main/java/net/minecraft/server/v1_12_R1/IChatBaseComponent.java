// Stand-in for the Minecraft 1.12 server internals (stubs/): a chat component parsed from its JSON text.
package net.minecraft.server.v1_12_R1;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.chat.ComponentSerializer;

public interface IChatBaseComponent {

    String toPlainText();

    class ChatSerializer {

        public static IChatBaseComponent a(String json) {
            BaseComponent[] components = ComponentSerializer.parse(json);
            // Plain text only, unlike Minecraft's.
            return () -> BaseComponent.toPlainText(components);
        }
    }
}

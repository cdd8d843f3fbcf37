// Stand-in for the Minecraft 1.12 server internals (stubs/): the tab list's header (a) and footer (b).
package net.minecraft.server.v1_12_R1;

public class PacketPlayOutPlayerListHeaderFooter implements Packet {

    private IChatBaseComponent a;
    private IChatBaseComponent b;

    @Override
    public String toString() {
        return "tab header: " + a.toPlainText() + " / footer: " + b.toPlainText();
    }
}

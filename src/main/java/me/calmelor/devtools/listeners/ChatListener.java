package me.calmelor.devtools.listeners;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteStreams;

import me.calmelor.devtools.DevToolsMain;
import me.calmelor.devtools.api.utils.LevelAPI;
import me.calmelor.devtools.chat.IgnoreManager;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.messaging.PluginMessageListener;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class ChatListener
implements Listener, PluginMessageListener
{
public ChatListener()
{
Bukkit.getServer().getMessenger().registerIncomingPluginChannel(DevToolsMain.getInstance(), "BungeeCord", this);
Bukkit.getPluginManager().registerEvents(this, DevToolsMain.getInstance());
}

/**
 * MONITOR runs last, so the format and recipients set here are not changed by other listeners
 * afterwards.
 */
@EventHandler(priority=EventPriority.MONITOR)
public void onChat(AsyncPlayerChatEvent e)
{
// 1. Kontrola, jestli chat už nezrušil jiný plugin.
if (e.isCancelled()) {
return;
}
// 2. ukládáme hodnoty do proměnných
Player p = e.getPlayer();
String message = e.getMessage();
// 3. Zpráva se vkládá přímo do formátu, proto z ní odstraníme znaky %.
message = message.replace("%s", "").replace("%S", "").replace("%", "").replace("<3", "❤"); 

String level = "§8[§f" + LevelAPI.getLevel(p) + "§8] §f";
// Uses only the first PermissionsEx group; & codes become § colour codes.
String prefix = PermissionsEx.getUser(p).getGroups()[0].getPrefix().replace("&", "§");
String color = PermissionsEx.getUser(p).getGroups()[0].getSuffix().replace("&", "§");
e.setFormat(level + prefix + p.getName() + " §8» §7" + color + message);
// 4. Části zprávy - jméno a text
String[] msg = { level + prefix + p.getName(), color + message };
// 5. TextComponent vám rozdělí text do kategorií - jméno a správu
TextComponent name = new TextComponent(msg[0]); // 0 = jmeno
name.setClickEvent(new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND, "/pm " + e.getPlayer().getName() + " "));
name.setColor(ChatColor.WHITE);
TextComponent separator = new TextComponent(" » "); // oddělovač mezi jménem a zprávou
separator.setColor(ChatColor.DARK_GRAY);
TextComponent text = new TextComponent(msg[1]);// 1 = správa, to co píše
// The suffix is expected to begin with a colour code such as §a; its second character picks the
// text colour, with gray otherwise.
if (color.length() >= 2)
{ 
ChatColor textColor = ChatColor.getByChar(color.charAt(1)); // najde barvu podle kódu (§x)
if (textColor != null) { 
text.setColor(textColor); // pokud je nalezena nastaví barvu textu
} else { 
text.setColor(ChatColor.GRAY);
}
} else {
text.setColor(ChatColor.GRAY);
}
BaseComponent[] components = { name, separator, text };
// 6. Odebrání příjemců vanilkového chatu a odeslání vlastní zprávy
// regulačka jestli někoho nechceme poslat informaci
for (Player op : Bukkit.getOnlinePlayers())
{
if (e.getRecipients().contains(op))
{ 
// Each recipient is taken off the vanilla broadcast and gets the clickable component version
// unless they ignore the sender.
e.getRecipients().remove(op);
if (!IgnoreManager.isBlocked(op.getName(), p.getName())) {
op.spigot().sendMessage(components);
}
}
}

}

@Override
public void onPluginMessageReceived(String channel, Player player,
byte[] message) {
// BungeeCord messages start with a subchannel; IgnoreInfo carries a user followed by their block
// list.
if (!channel.equals("BungeeCord")) {
return;
}
ByteArrayDataInput in = ByteStreams.newDataInput(message);
String subchannel = in.readUTF();
if (subchannel.equalsIgnoreCase("IgnoreInfo"))
{
String user = in.readUTF();
String blockList = in.readUTF();
IgnoreManager.setBlocked(user, blockList);
}
}
}

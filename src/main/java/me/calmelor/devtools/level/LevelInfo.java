/*
 * Mutable level and experience for one player, read and changed by LevelManager.
 */
package me.calmelor.devtools.level;

public class LevelInfo
{
  int level = 1;
  int xp = 0;
  
  public LevelInfo(int level, int xp)
  {
    this.xp = xp;
    this.level = level;
  }
}

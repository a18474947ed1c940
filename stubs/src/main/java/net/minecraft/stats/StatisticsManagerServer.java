// Stand-in for the game: StatisticsManagerServer.
package net.minecraft.stats;

public class StatisticsManagerServer {
}

// Stand-in for the game: how a statistic's number is shown (plainly, as a distance, as a time).
package net.minecraft.stats;

public interface IStatFormatter {
    IStatFormatter field_223218_b_ = value -> Integer.toString(value);
    /**
     * The game switches to minutes, hours, days or years as the time grows.
     */
    IStatFormatter field_223221_e_ = value -> String.format("%.2f s", value / 20.0D);

    String format(int value);
}

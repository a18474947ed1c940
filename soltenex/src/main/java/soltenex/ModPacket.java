package soltenex;

import soltenex.Packets.EffectType;

/**
 * The messages of Packets about a player's or an entity's action, under the names some of the code
 * uses.
 */
public final class ModPacket
{
    private ModPacket()
    {
    }

    /**
     * Each constant is the same Packets.EffectType value under a second name, so the two compare
     * equal with ==.
     */
    public static final class Action
    {
        public static final EffectType END_ROD_PARTICLES = EffectType.END_ROD_PARTICLES;
        public static final EffectType BREAK_BLOCK = EffectType.BREAK_BLOCK;
        public static final EffectType PLAYER_ACTION = EffectType.PLAYER_ACTION;
    }

    /**
     * Holds no state of its own. Both constructors pass straight to EffectMessage, with or without
     * a block position.
     */
    public static class ActionMessage extends Packets.EffectMessage
    {
        public ActionMessage(EffectType type, int id)
        {
            super(type, id);
        }

        public ActionMessage(EffectType type, int id, int x, int y, int z)
        {
            super(type, id, x, y, z);
        }
    }
}

package soltenex;

import soltenex.Packets.EffectType;

/**
 * The messages of Packets that tell a player of a mode or a state, under the names some of the
 * code uses.
 */
public final class ModeMessage
{
    /**
     * Holds only constants and nested types, so it is never instantiated.
     */
    private ModeMessage()
    {
    }

    /**
     * These are the same EffectType enum constants under other names, so comparing against an
     * alias is the same as comparing against the EffectType value.
     */
    public static final class Kind
    {
        public static final EffectType ARMOR_NOTICE = EffectType.NOTICE;
        public static final EffectType SYNC = EffectType.SYNC;
        public static final EffectType SET_VALUE = EffectType.SET_VALUE;
    }

    public static final class Mode
    {
        public static final EffectType ENTITY_EVENT = EffectType.ENTITY_EVENT;
    }

    /**
     * Packet and Payload pass their arguments straight to the matching EffectMessage constructors;
     * only Packet takes a text, and only Payload takes a bare type.
     */
    public static class Packet extends Packets.EffectMessage
    {
        public Packet(EffectType type, String text)
        {
            super(type, text);
        }

        public Packet(EffectType type, int id, int value)
        {
            super(type, id, value);
        }
    }

    public static class Payload extends Packets.EffectMessage
    {
        public Payload(EffectType type)
        {
            super(type);
        }

        public Payload(EffectType type, int id, int value)
        {
            super(type, id, value);
        }
    }
}

/*
 * Carries every message between the server and its players as one packet class whose kind decides
 * which fields matter. A message is written as kind, id, count of numbers and the numbers, three
 * floats as their bits, then text length and characters; reading takes them back in that same
 * order, clamping counts and turning an unknown kind into null. On arrival the handler's type
 * picks the side, and onServer or onClient is handed to an execute call. onServer acts for the
 * sender on held shears, block breaking and state requests, while onClient shows text, particles
 * and a shared option, passing the remaining kinds with a found entity to onEntity.
 */
package soltenex;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.INetHandler;
import net.minecraft.network.IPacket;
import net.minecraft.network.PacketBuffer;
import net.minecraft.network.play.ServerPlayNetHandler;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * The messages the mod sends between the server and its players, and what each does where it
 * arrives.
 */
public class Packets
{
    /** Every kind of message. The first kinds go to the server, the rest to a player. */
    public enum EffectType
    {
        // to the server
        MODE, RANGE, CHANNEL, BREAK_BLOCK, PLAYER_ACTION,
        // to a player
        NOTICE, PUFF, POSITION, ITEM_BREAK, FLASH, SHAKE, EFFECT_A, EFFECT_B, EFFECT_C, EAT, PARTICLES,
        /**
         * Kinds travel as their position in this list, so both sides need the same order; the
         * EFFECT_A to EFFECT_C offset in onEntity also rests on those three staying adjacent.
         */
        ENTITY_EVENT, SYNC, SET_VALUE, END_ROD_PARTICLES
    }

    /** A text shown to the player. */
    public static final class Kind
    {
        /**
         * Alias for the text message kind.
         */
        public static final EffectType NOTICE = EffectType.NOTICE;
    }

    /** A player's request for the server's state. */
    public static final class Channel
    {
        /**
         * Alias for the state request kind.
         */
        public static final EffectType CHANNEL = EffectType.CHANNEL;
    }

    /**
     * One message: its kind, the id of the entity it is about, whole numbers, a position and a text,
     * each used as its kind needs.
     */
    public static class EffectMessage implements IPacket<INetHandler>
    {
        public EffectType type;
        public int id;
        /**
         * Starts empty, so a message built without numbers writes a zero count and value() answers
         * 0 for every index.
         */
        public int[] values = new int[0];
        public float x, y, z;
        /**
         * Starts empty, so a message made without text writes length zero.
         */
        public String text = "";

        /** An empty message, to be read from a buffer. */
        public EffectMessage()
        {
        }

        public EffectMessage(EffectType type)
        {
            this.type = type;
        }

        public EffectMessage(EffectType type, String text)
        {
            this.type = type;
            this.text = text;
        }

        public EffectMessage(EffectType type, int id, int... values)
        {
            this.type = type;
            this.id = id;
            this.values = values;
        }

        public EffectMessage(EffectType type, int id, int a, int b, int c)
        {
            // Packs the three numbers into values, read back as value(0) to value(2).
            this(type, id, new int[] {a, b, c});
        }

        /**
         * Leaves values empty, so value() gives 0 for this form.
         */
        public EffectMessage(EffectType type, int id, float x, float y, float z)
        {
            this.type = type;
            this.id = id;
            this.x = x;
            this.y = y;
            this.z = z;
        }

        public int value(int index)
        {
            // Missing entries read as 0: with values {4}, value(0) is 4 and value(2) is 0.
            return index < values.length ? values[index] : 0;
        }

        public void func_148840_b(PacketBuffer buffer)
        {
            buffer.func_150787_b(type.ordinal());
            buffer.func_150787_b(id);
            buffer.func_150787_b(values.length);
            for (int value : values)
            {
                buffer.func_150787_b(value);
            }
            // Floats are sent as their bit patterns, and the read side turns the same bits back
            // into the float.
            buffer.func_150787_b(Float.floatToIntBits(x));
            buffer.func_150787_b(Float.floatToIntBits(y));
            buffer.func_150787_b(Float.floatToIntBits(z));
            // Text goes as its length followed by each character as a number, rebuilt into a
            // String on reading.
            buffer.func_150787_b(text.length());
            for (int i = 0; i < text.length(); ++i)
            {
                buffer.func_150787_b(text.charAt(i));
            }
        }

        public void func_148837_a(PacketBuffer buffer)
        {
            final int kind = buffer.func_150792_a();
            // An ordinal outside the enum becomes null, which onServer and onClient both return
            // early on.
            type = kind >= 0 && kind < EffectType.values().length ? EffectType.values()[kind] : null;
            id = buffer.func_150792_a();
            // The count is capped at the unread bytes and floored at zero: a count of 5 with 3
            // bytes left gives 3 entries, and a negative count gives none.
            values = new int[Math.max(0, Math.min(buffer.func_150792_a(), buffer.readableBytes()))];
            for (int i = 0; i < values.length; ++i)
            {
                values[i] = buffer.func_150792_a();
            }
            x = Float.intBitsToFloat(buffer.func_150792_a());
            y = Float.intBitsToFloat(buffer.func_150792_a());
            z = Float.intBitsToFloat(buffer.func_150792_a());
            final char[] chars = new char[Math.max(0, Math.min(buffer.func_150792_a(), buffer.readableBytes()))];
            for (int i = 0; i < chars.length; ++i)
            {
                chars[i] = (char)buffer.func_150792_a();
            }
            text = new String(chars);
        }

        /** Handled on the side it arrived at: the server's handler knows the sender. */
        public void func_148833_a(INetHandler handler)
        {
            if (handler instanceof ServerPlayNetHandler)
            {
                final ServerPlayerEntity sender = ((ServerPlayNetHandler)handler).field_147369_b;
                // Nothing is done when the handler carries no player; otherwise the work goes
                // through execute rather than running here.
                if (sender != null) sender.func_184102_h().execute(() -> onServer(sender));
            }
            else
            {
                // Any handler that is not the server's is treated as the player's side.
                Minecraft.func_71410_x().execute(this::onClient);
            }
        }

        public void onServer(ServerPlayerEntity sender)
        {
            if (sender == null || type == null) return;
            final ItemStack held = sender.func_184614_ca();
            // Only the five request kinds act here; every other kind falls to default and is
            // ignored.
            switch (type)
            {
                case MODE:
                    // Acts only while the main-hand item is MultiModeShears; a message without
                    // numbers sets mode 0.
                    if (held.func_77973_b() instanceof MultiModeShears) ((MultiModeShears)held.func_77973_b()).setMode(held, sender, value(0));
                    break;
                case RANGE:
                    if (held.func_77973_b() instanceof MultiModeShears) ((MultiModeShears)held.func_77973_b()).setRange(held, sender, value(0));
                    break;
                case CHANNEL:
                    // Answers a state request by syncing to the sender alone.
                    EntityHelper.syncToPlayer(sender);
                    break;
                case BREAK_BLOCK:
                    // Only a block within the player's reach breaks, measured as the game's own
                    // digging does: from 1.5 above the feet to the block's centre, at most 6 blocks.
                    if (sender.func_70092_e(value(0) + 0.5D, value(1) - 1.0D, value(2) + 0.5D) <= 36.0D)
                        sender.field_71134_c.func_180237_b(new BlockPos(value(0), value(1), value(2)));
                    break;
                case PLAYER_ACTION:
                    // The shears act from the sender alone; the message carries no position.
                    if (held.func_77973_b() instanceof MultiModeShears) ((MultiModeShears)held.func_77973_b()).performAreaShear(sender);
                    break;
                default:
                    break;
            }
        }

        public void onClient()
        {
            final Minecraft client = Minecraft.func_71410_x();
            // Without a loaded world nothing can be shown, so the message is dropped.
            if (client == null || client.field_71441_e == null || type == null) return;
            final World world = client.field_71441_e;
            // Looked up before the switch, but only the default branch uses it, and only when
            // found.
            final Entity entity = world.func_73045_a(id);
            switch (type)
            {
                case NOTICE:
                    if (client.field_71439_g != null) client.field_71439_g.func_145747_a(EntityHelper.parseChatMessage(text), ReflectionHelper.MESSAGE_TYPE);
                    break;
                case PUFF:
                    EntityHelper.spawnParticleBurst(world, x, y, z, 10);
                    break;
                case POSITION:
                    EntityHelper.spawnColumnParticles(false, world, x, y, z);
                    break;
                case PARTICLES:
                    // Here id is passed on as a plain number alongside the three values, not as
                    // the entity looked up above.
                    EntityHelper.spawnBonemealParticles(id, world, value(0), value(1), value(2));
                    break;
                case SYNC:
                    // Turns the option off whatever the message holds.
                    ModConfig.optionEnabled = false;
                    break;
                case SET_VALUE:
                    // Only id 0 is honoured, and any nonzero number means on: values {2} sets it
                    // true.
                    if (id == 0) ModConfig.optionEnabled = value(0) != 0;
                    break;
                default:
                    // Entity kinds whose entity is not found are dropped, and server kinds that
                    // land here reach onEntity's default and do nothing.
                    if (entity != null) onEntity(entity);
                    break;
            }
        }

        private void onEntity(Entity entity)
        {
            switch (type)
            {
                case ITEM_BREAK:
                    // Only living entities qualify; value(0) is passed through with a fixed 0.
                    if (entity instanceof LivingEntity) EntityHelper.spawnItemEatParticles((LivingEntity)entity, value(0), 0);
                    break;
                case FLASH:
                    EntityHelper.spawnHappyParticles(entity);
                    break;
                case SHAKE:
                    EntityHelper.spawnEntityParticles(entity, 7, false);
                    break;
                case EFFECT_A:
                case EFFECT_B:
                case EFFECT_C:
                    // The kind's offset from EFFECT_A picks the variant: EFFECT_C is 13 minus 11,
                    // so 2.
                    if (entity instanceof ArmoredMount) ((ArmoredMount)entity).spawnParticles(type.ordinal() - EffectType.EFFECT_A.ordinal());
                    break;
                case EAT:
                    if (entity instanceof ArmoredMount) ((ArmoredMount)entity).spawnItemParticles(value(0));
                    break;
                case ENTITY_EVENT:
                    // The cast keeps the low eight bits, so 260 arrives as 4.
                    entity.func_70103_a((byte)value(0));
                    break;
                case END_ROD_PARTICLES:
                    EntityHelper.spawnEndRodParticles(entity, 10, false);
                    break;
                default:
                    break;
            }
        }
    }
}

package soltenex;
import java.util.List;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;

/**
 * Entity paired with a Follower held in inventory; attach and detach always update both so their
 * sitting states stay in step.
 */
public class ArmoredMount extends Mob {
    public Follower inventory;
    private boolean disabled = false;

    private void broadcastLocation() {
        for (ServerPlayerEntity player : EntityHelper.findPlayers(world,
                RandomHolder.mPos.func_189532_c(posX, posY, posZ), 32.0)) {
            PacketChannel.sendTo(new Packets.EffectMessage(
                    Packets.EffectType.POSITION, 0,
                    (float) posX, (float) posY, (float) posZ), player);
        }
    }


    // ---------------------------
    //  Effect broadcast
    // ---------------------------
    private void broadcastItemBreak(ArmoredMount m, ItemStack stack) {
        // Besides the isUsable case, item-break packets are skipped when not sitting and getOnBed
        // is above zero.
        if (EntityHelper.isUsable(m) || !m.isSitting() && m.getOnBed() > 0) {
            return;
        }

        for (ServerPlayerEntity player : EntityHelper.findPlayers(m.world,
                new BlockPos.Mutable(m.posX, m.posY, m.posZ), 32.0)) {
            PacketChannel.sendTo(new Packets.EffectMessage(
                    Packets.EffectType.ITEM_BREAK, m.func_145782_y(),
                    Item.func_150891_b(stack.func_77973_b())), player);
        }
    }

    private void broadcastFlash(ArmoredMount m) {
        if (EntityHelper.isUsable(m)) {
            return;
        }

        for (ServerPlayerEntity player : EntityHelper.findPlayers(m.world,
                new BlockPos.Mutable(m.posX, m.posY, m.posZ), 32.0)) {
            PacketChannel.sendTo(new Packets.EffectMessage(
                    Packets.EffectType.FLASH, m.func_145782_y()), player);
        }
    }

    private void broadcastShake(ArmoredMount m) {
        if (EntityHelper.isUsable(m)) {
            return;
        }

        for (ServerPlayerEntity player : EntityHelper.findPlayers(m.world,
                new BlockPos.Mutable(m.posX, m.posY, m.posZ), 32.0)) {
            PacketChannel.sendTo(new Packets.EffectMessage(
                    Packets.EffectType.SHAKE, m.func_145782_y()), player);
        }
    }

    /**
     * kind must be 0, 1 or 2; any other value sends nothing. The player search runs first, so an
     * empty area returns before kind is checked.
     */
    private void broadcastEffect(int value, int kind) {
        List<ServerPlayerEntity> players = EntityHelper.findPlayers(world,
                center, 16.0);

        if (players.isEmpty()) {
            return;
        }

        Packets.EffectType effect;

        switch (kind) {
            case 0:
                effect = Packets.EffectType.EFFECT_A;
                break;
            case 1:
                effect = Packets.EffectType.EFFECT_B;
                break;
            case 2:
                effect = Packets.EffectType.EFFECT_C;
                break;
            default:
                effect = null;
                break;
        }

        if (effect == null) {
            return;
        }

        for (ServerPlayerEntity player : players) {
            PacketChannel.sendTo(new Packets.EffectMessage(
                            effect, func_145782_y()),
                    player);
        }
    }


    // ---------------------------
    //  Particle spawning
    // ---------------------------
    public void spawnAmbientParticles() {
        // Particles are spawned only where isUsable holds, while the broadcast methods return
        // early in exactly that case, so one side sends effect packets and the other draws them.
        if (!EntityHelper.isUsable(this)) {
            return;
        }

        for (int i = 0; i < 7; ++i) {
            double dx = RandomHolder.rand.nextGaussian() * 0.02;
            double dy = RandomHolder.rand.nextGaussian() * 0.02;
            double dz = RandomHolder.rand.nextGaussian() * 0.02;

            // The x and z offsets are spread over [-halfWidth, halfWidth); with halfWidth 0.3, a
            // random float of 0.5 gives 0.5 * 0.6 - 0.3 = 0, the centre.
            EntityHelper.spawnParticle(ParticleTypes.field_197622_o,
                    posX + RandomHolder.rand.nextFloat() *
                            halfWidth * 2 - halfWidth,
                    posY + 0.8 + RandomHolder.rand.nextFloat() *
                            heightRange,
                    posZ + RandomHolder.rand.nextFloat() *
                            halfWidth * 2 - halfWidth,
                    dx, dy, dz);
        }
    }

    public void spawnItemParticles(int rawId) {
        if (!EntityHelper.isUsable(this)) {
            return;
        }

        ItemStack stack = new ItemStack(Item.func_150899_d(rawId));


        // 0.017453292 converts degrees to radians (pi / 180); a yaw of 90 degrees gives dx =
        // -sin(pi/2) * 0.25 = -0.25 and dz = cos(pi/2) * 0.25 = 0, putting the burst a quarter
        // block ahead of the head.
        double dx =
                -MathHelper.func_76126_a(
                        field_70759_as * 0.017453292f) * 0.25f;
        double dy =
                -MathHelper.func_76126_a(
                        field_70125_A * 0.017453292f) * 0.25f;
        double dz =
                MathHelper.func_76134_b(
                        field_70759_as * 0.017453292f) * 0.25f;

        for (int i = 0; i < 10; ++i) {
            double mx = RandomHolder.rand.nextGaussian() *
                    0.02;
            double my = RandomHolder.rand.nextGaussian() *
                    0.02;
            double mz = RandomHolder.rand.nextGaussian() *
                    0.02;

            // The burst starts at eye height minus 0.075 and each particle gets an extra 0.015
            // upward speed on top of the small Gaussian jitter.
            EntityHelper.spawnItemParticle(stack, posX + dx,
                    posY + dy + func_70047_e() - 0.07500000298023224,
                    posZ + dz, mx, my + 0.015, mz);
        }
    }

    public int getTargetId(Entity entity) {
        return NbtHelper.idOf(entity);
    }


    /**
     * Checks the spot 0.1 above the position when <code>front</code> is true,
     * 1.1 above it otherwise, and attaches if that spot is not blocked.
     */
    private void attemptAttach(boolean front) {
        // Attaching is refused when the mount is invalid, disabled, not attachable or already
        // occupied, so a later attach call here never doubles up.
        if (!isValidMount() || disabled ||
                !attachable || isOccupied()) {
            return;
        }

        boolean free;

        if (front) {
            free = !EntityHelper.isBlocked(this,
                    RandomHolder.mPos.func_189532_c(
                            posX, posY + 0.10000000149011612,
                            posZ));
        } else {
            free = !EntityHelper.isBlocked(this,
                    RandomHolder.mPos.func_189532_c(
                            posX, posY + 1.100000023841858,
                            posZ));
        }

        if (free) {
            attach(front);
        }
    }

    /**
     * Applies <code>attach</code> to this and to the follower, and moves the follower to this.
     */
    public void attach(boolean attach) {
        attach(attach, true);
    }

    /**
     * Pass updatePosition false to change the sitting state only, leaving the follower where it
     * is.
     */
    public void attach(boolean attach, boolean updatePosition) {
        setSitting2(attach);
        inventory.setSitting2(attach);

        if (updatePosition) {
            // Runs after both sitting flags are set, so the follower is placed using the new
            // state.
            inventory.setPos(this, attach);
        }
    }

    protected void onPlayerTouch(PlayerEntity player) {
        // The player is dismounted before the touch is reported, and the state is written to NBT
        // last so the saved data includes both changes.
        removeRider(player);
        NbtHelper.notifyTouch(this, player);
        writeToNbt();
    }

    @Override
    public ActionResultType func_230254_b_(PlayerEntity player, Hand hand) {
        // Only the owner gets the normal interaction; anyone else's interaction is consumed, so
        // the click goes no further.
        if (owner == player) {
            return super.func_230254_b_(player, hand);
        }
        return ActionResultType.CONSUME;
    }
}

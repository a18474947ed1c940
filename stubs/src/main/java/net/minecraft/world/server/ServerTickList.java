// Stand-in for the game: the scheduled ticks of a server world (a block at a position, due at a
// game time), run in due order by the world's tick.
package net.minecraft.world.server;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.PriorityQueue;
import java.util.function.BiConsumer;
import net.minecraft.util.math.BlockPos;

public class ServerTickList<T> {
    private record Entry<T>(BlockPos pos, T target, long due, long seq) {
    }

    private final PriorityQueue<Entry<T>> queue = new PriorityQueue<>((a, b) -> a.due != b.due ? Long.compare(a.due, b.due) : Long.compare(a.seq, b.seq));
    private final ServerWorld world;
    private long seq;
    /** What is scheduled, by position and target, for the quick look-up. */
    private final java.util.Set<List<Object>> scheduled = new HashSet<>();

    public ServerTickList(ServerWorld world) {
        this.world = world;
    }

    public boolean func_205359_a(BlockPos pos, T target) {
        return scheduled.contains(List.of(pos.func_185334_h(), target));
    }

    /** Schedules target at pos to tick after delay game ticks, unless it is already scheduled. */
    public void func_205360_a(BlockPos pos, T target, int delay) {
        if (!func_205359_a(pos, target)) {
            queue.add(new Entry<>(pos.func_185334_h(), target, world.func_82737_E() + delay, seq++));
            scheduled.add(List.of(pos.func_185334_h(), target));
        }
    }

    /** Runs every entry that is due. */
    void tick(BiConsumer<BlockPos, T> runner) {
        long now = world.func_82737_E();
        List<Entry<T>> due = new ArrayList<>();
        while (!queue.isEmpty() && queue.peek().due <= now) due.add(queue.poll());
        for (Entry<T> e : due) scheduled.remove(List.of(e.pos, e.target));
        for (Entry<T> e : due) runner.accept(e.pos, e.target);
    }
}

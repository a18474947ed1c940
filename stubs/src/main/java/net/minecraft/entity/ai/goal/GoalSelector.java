// Stand-in for the game: a mob's goals by priority (lower number first). Each tick it stops the
// running goals that should not go on, starts the goals that may start when their flags are free
// (or held by a less important goal that can be interrupted), and ticks the running ones.
package net.minecraft.entity.ai.goal;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class GoalSelector {
    private static final class Entry {
        final int priority;
        final Goal goal;
        boolean running;

        Entry(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }

    private final List<Entry> goals = new ArrayList<>();
    private final Map<Goal.Flag, Entry> flagOwners = new EnumMap<>(Goal.Flag.class);

    public void func_75776_a(int priority, Goal goal) {
        int i = 0;
        while (i < goals.size() && goals.get(i).priority <= priority) {
            i++;
        }
        goals.add(i, new Entry(priority, goal));
    }

    public void func_75774_a() {
        for (Entry e : new ArrayList<>(goals)) {
            if (e.running && !e.goal.func_75253_b()) {
                stop(e);
            }
        }
        for (Entry e : new ArrayList<>(goals)) {
            if (!e.running && flagsAvailable(e) && e.goal.func_75250_a()) {
                for (Goal.Flag flag : e.goal.func_220683_h()) {
                    Entry owner = flagOwners.get(flag);
                    if (owner != null) {
                        stop(owner);
                    }
                    flagOwners.put(flag, e);
                }
                e.running = true;
                e.goal.func_75249_e();
            }
        }
        for (Entry e : new ArrayList<>(goals)) {
            if (e.running) {
                e.goal.func_75246_d();
            }
        }
    }

    private boolean flagsAvailable(Entry e) {
        for (Goal.Flag flag : e.goal.func_220683_h()) {
            Entry owner = flagOwners.get(flag);
            if (owner != null && (owner.priority <= e.priority || !owner.goal.func_220685_C_())) {
                return false;
            }
        }
        return true;
    }

    private void stop(Entry e) {
        if (e.running) {
            e.running = false;
            e.goal.func_75251_c();
            flagOwners.values().removeIf(owner -> owner == e);
        }
    }
}

// Stand-in for the game: the profiler the game times its work with (ticks, named sections).
package net.minecraft.profiler;

import java.util.function.Supplier;

public interface IProfiler {
    void func_219894_a();

    void func_219897_b();

    void func_76320_a(String name);

    void func_194340_a(Supplier<String> name);

    void func_76319_b();

    void func_219895_b(String name);

    void func_194339_b(Supplier<String> name);

    void func_230035_c_(String name);

    void func_230036_c_(Supplier<String> name);
}

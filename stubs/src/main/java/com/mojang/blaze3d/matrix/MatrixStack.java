// Stand-in for the game: a stack of poses (push/pop/translate/rotate/scale) over Matrix4f.
package com.mojang.blaze3d.matrix;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.Quaternion;

public class MatrixStack {
    private final Deque<Entry> stack = new ArrayDeque<>();

    public MatrixStack() {
        Matrix4f identity = new Matrix4f();
        identity.func_226591_a_();
        stack.addLast(new Entry(identity));
    }

    public void func_227861_a_(double x, double y, double z) {
        stack.getLast().matrix.func_226595_a_(Matrix4f.func_226599_b_((float) x, (float) y, (float) z));
    }

    public void func_227862_a_(float x, float y, float z) {
        stack.getLast().matrix.func_226595_a_(Matrix4f.func_226593_a_(x, y, z));
    }

    public void func_227863_a_(Quaternion rotation) {
        stack.getLast().matrix.func_226596_a_(rotation);
    }

    /** Push: a copy of the current pose becomes the top. */
    public void func_227860_a_() {
        stack.addLast(new Entry(new Matrix4f(stack.getLast().matrix)));
    }

    /** Pop: drops the top pose; popping the base pose is an error, as in the game. */
    public void func_227865_b_() {
        if (stack.size() <= 1) throw new java.util.NoSuchElementException("MatrixStack popped below its base");
        stack.removeLast();
    }

    public Entry func_227866_c_() {
        return stack.getLast();
    }

    /** True when only the base pose is left (every push was popped). */
    public boolean func_227867_d_() {
        return stack.size() == 1;
    }

    /**
     * Holds only the pose; the game's entry also carries a normal matrix.
     */
    public static final class Entry {
        private final Matrix4f matrix;

        Entry(Matrix4f matrix) {
            this.matrix = matrix;
        }

        public Matrix4f func_227870_a_() {
            return matrix;
        }
    }
}

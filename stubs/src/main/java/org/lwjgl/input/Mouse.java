// Stand-in for the game: the LWJGL 2 mouse as an event queue. A test queues button or move events;
// next() makes the oldest one current, and the getEvent* methods read the current event.
package org.lwjgl.input;

import java.util.ArrayDeque;
import java.util.Deque;

public class Mouse {
    private static final Deque<int[]> QUEUE = new ArrayDeque<>();
    /** button (-1 for a move), state (1 = down), x, y */
    private static int[] current = {-1, 0, 0, 0};

    /** Stand-in input: queues an event; button -1 is a plain move. */
    public static synchronized void addEvent(int button, boolean state, int x, int y) {
        QUEUE.addLast(new int[] {button, state ? 1 : 0, x, y});
    }

    /** Moves to the next queued event; false when none is left. */
    public static synchronized boolean next() {
        // Events come only from addEvent, unlike LWJGL, which reads the real device.
        int[] event = QUEUE.pollFirst();
        if (event == null) return false;
        current = event;
        return true;
    }

    public static synchronized int getEventButton() {
        return current[0];
    }

    public static synchronized boolean getEventButtonState() {
        return current[1] != 0;
    }

    public static synchronized int getEventX() {
        return current[2];
    }

    public static synchronized int getEventY() {
        return current[3];
    }
}

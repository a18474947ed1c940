package soltenex;

/**
 * The block columns around an entity's own.
 */
public final class EntityCanopy {

    /**
     * The nine columns of a 3 by 3 square, the entity's own in the middle, row by row along z.
     */
    public enum Grid {
        NORTH_WEST, NORTH, NORTH_EAST, WEST, CENTRE, EAST, SOUTH_WEST, SOUTH, SOUTH_EAST;

        /**
         * Taken from ordinal, so the constants must stay in row-by-row order for indexOf to match.
         */
        public final int index = ordinal();

        /**
         * Only the sign of each offset counts, so (-1, 1) and (-3, 2) both give SOUTH_WEST's 6.
         */
        public static int indexOf(int dx, int dz) {
            // For example, (0, 0) gives 4, which is CENTRE, and (1, -1) gives 2, which is
            // NORTH_EAST.
            return (Integer.signum(dz) + 1) * 3 + Integer.signum(dx) + 1;
        }
    }
}

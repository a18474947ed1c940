package soltenex;

/**
 * Pose table for the cat model: each animation index sets fixed target angles for every part, then
 * layers a swing or bounce on body1 last. Parts are static, so all instances share one set of
 * renderers.
 */
public final class CatModel extends KemonoModelBase {
    private static ExtendedModelRenderer body1, body2, legR, legL, armR, armL, head, armL2,
            earL1, earR1, legR2, legL2, armR2;

    @Override
    protected boolean animateMove(Mob mob, int frame, int currentAnim, float swingProgress, float swingRate,
                                  float swingAmount, float someValue, float someValue2) {
        // Only ACTIVE moves are posed here; returning false leaves the caller to apply its own
        // default pose.
        if (mob.MOVES.current.info.kind != MoveKind.ACTIVE)
            return false;
        // An index with no case (6, or anything above 11) matches nothing, yet the method still
        // returns true at the end, so no part is re-posed this frame.
        switch (currentAnim) {
            // Case 0 returns right away instead of breaking; the result is the same true as the
            // shared return below, so only the exit path differs.
            case 0:
                // Angles are radians, and every call passes the same swingProgress, so all parts
                // blend toward the pose together.
                rotatePart(head, -0.58354497f, 0, 0, swingProgress);
                rotatePart(armR, 0, 0, 0.6365945f, swingProgress);
                rotatePart(armL, 0, 0, -0.6365945f, swingProgress);
                rotatePart(armR2, -1.2292354f, 0.31869712f, 0.63739425f, swingProgress);
                rotatePart(armL2, -0.95609134f, -0.27314404f, -1.0927507f, swingProgress);
                rotatePart(body1, 0.6790341f, 0, 0, swingProgress);
                rotatePart(body2, 0.28646752f, 0, 0, swingProgress);
                rotatePart(legR, -1.389898f, 0, 0, swingProgress);
                rotatePart(legL, -1.8142943f, 0, 0, swingProgress);
                rotatePart(legR2, 1.6233159f, 0, 0, swingProgress);
                rotatePart(legL2, 1.1989197f, 0, 0, swingProgress);
                // The ear angles are exact mirrors, with the Y and Z signs flipped between sides.
                // The pair repeats unchanged in every case, so a change to the ear pose has to be
                // made in each case to stay consistent.
                rotatePart(earR1, -0.060234424f, 0.16390885f, -0.35401487f, swingProgress);
                rotatePart(earL1, -0.060234424f, -0.16390885f, 0.35401487f, swingProgress);
                // body1 gets its rotation first and the swing afterwards, so the swing is applied
                // on top of the base pose. Reversing the order would let rotatePart override the
                // motion.
                swingPart(mob, frame, body1, 0, 4, swingProgress);
                return true;
            // Cases 1 and 2 set identical angles and differ only in the first swing argument (4
            // against 3). Editing one without the other makes the two diverge.
            case 1:
                rotatePart(legR, 0.036477383f, 0, 0, swingProgress);
                rotatePart(legL, 0.036477383f, 0, 0, swingProgress);
                // legR2 and legL2 are driven to zero here, not left alone. That clears any bend a
                // prior pose left, since parts not mentioned keep whatever angle they already had.
                rotatePart(legR2, 0f, 0f, 0f, swingProgress);
                rotatePart(legL2, 0f, 0f, 0f, swingProgress);
                rotatePart(armR2, 0f, 0.938867f, 0f, swingProgress);
                rotatePart(armL2, 0f, -0.68499506f, 0f, swingProgress);
                rotatePart(armR, 0, 0.3642502f, 0.6365216f, swingProgress);
                rotatePart(armL, 0, -0.3284223f, -0.6365945f, swingProgress);
                rotatePart(head, -1.0527197f, 0f, 0f, swingProgress);
                rotatePart(body1, 1.0281f, 0, 0, swingProgress);
                rotatePart(body2, 0.39479834f, 0, 0, swingProgress);
                rotatePart(earR1, -0.060234424f, 0.16390885f, -0.35401487f, swingProgress);
                rotatePart(earL1, -0.060234424f, -0.16390885f, 0.35401487f, swingProgress);
                swingPart(mob, frame, body1, 4, 3, swingProgress);
                break;
            case 2:
                rotatePart(legR, 0.036477383f, 0, 0, swingProgress);
                rotatePart(legL, 0.036477383f, 0, 0, swingProgress);
                rotatePart(legR2, 0f, 0f, 0f, swingProgress);
                rotatePart(legL2, 0f, 0f, 0f, swingProgress);
                rotatePart(armR2, 0f, 0.938867f, 0f, swingProgress);
                rotatePart(armL2, 0f, -0.68499506f, 0f, swingProgress);
                rotatePart(armR, 0, 0.3642502f, 0.6365216f, swingProgress);
                rotatePart(armL, 0, -0.3284223f, -0.6365945f, swingProgress);
                rotatePart(head, -1.0527197f, 0f, 0f, swingProgress);
                rotatePart(body1, 1.0281f, 0, 0, swingProgress);
                rotatePart(body2, 0.39479834f, 0, 0, swingProgress);
                rotatePart(earR1, -0.060234424f, 0.16390885f, -0.35401487f, swingProgress);
                rotatePart(earL1, -0.060234424f, -0.16390885f, 0.35401487f, swingProgress);
                swingPart(mob, frame, body1, 3, 3, swingProgress);
                break;
            case 3:
                rotatePart(head, -0.85438675f, 0f, 0f, swingProgress);
                rotatePart(armR, -0.63739425f, 1.0016445f, 0.4098033f, swingProgress);
                rotatePart(armL, 0f, -0.8651597f, -0.7740535f, swingProgress);
                rotatePart(armR2, -0.22759093f, 0.8196066f, 0f, swingProgress);
                rotatePart(armL2, -0.4553564f, 0f, -0.091106184f, swingProgress);
                rotatePart(body1, 0.81866044f, 0, 0, swingProgress);
                rotatePart(body2, 0.27262527f, 0, 0, swingProgress);
                // The small Z values on legR and legR2 cancel each other (+0.087 and -0.087, about
                // 5 degrees each), so the lower leg stays parallel to the body axis.
                rotatePart(legR, -2.003289f, 0, 0.08726646f, swingProgress);
                // 0.017453292 is one degree in radians (pi/180); several legL poses use it as a
                // slight outward yaw.
                rotatePart(legL, -0.091106184f, 0.017453292f, 0, swingProgress);
                rotatePart(legR2, 2.321986f, 0, -0.08726646f, swingProgress);
                rotatePart(legL2, 0.4553564f, 0, 0f, swingProgress);
                rotatePart(earR1, -0.060234424f, 0.16390885f, -0.35401487f, swingProgress);
                rotatePart(earL1, -0.060234424f, -0.16390885f, 0.35401487f, swingProgress);
                swingPart(mob, frame, body1, 3, 3, swingProgress);
                break;
            case 4:
                rotatePart(head, -0.5045235f, 0f, 0f, swingProgress);
                rotatePart(armR2, -1.0471976f, -0.4553564f, 0f, swingProgress);
                rotatePart(armL2, -0.95609134f, 0.4553564f, 0f, swingProgress);
                rotatePart(armR, -0.7740535f, 0.5462881f, 0.31869712f, swingProgress);
                rotatePart(armL, -0.59184116f, -0.63739425f, -0.27314404f, swingProgress);
                rotatePart(body1, -0.58514136f, 0, 0, swingProgress);
                rotatePart(body2, 1.0844066f, 0, 0, swingProgress);
                rotatePart(legR, -0.27314404f, 0, 0, swingProgress);
                rotatePart(legL, -0.091106184f, 0.017453292f, 0, swingProgress);
                rotatePart(legR2, 0.27314404f, 0, 0, swingProgress);
                rotatePart(legL2, 1.548107f, 0, 0, swingProgress);
                rotatePart(earR1, -0.060234424f, 0.16390885f, -0.35401487f, swingProgress);
                rotatePart(earL1, -0.060234424f, -0.16390885f, 0.35401487f, swingProgress);
                // Poses from case 4 on add bouncePart before swingPart, both on body1, so the two
                // motions stack within the same frame.
                bouncePart(mob, frame, body1, 0, 2.5f, swingProgress);
                swingPart(mob, frame, body1, 3, 1f, swingProgress);
                break;
            case 5:
                rotatePart(head, -0.48290953f, 0f, 0f, swingProgress);
                rotatePart(armR2, -1.6390387f, -0.8196066f, 0f, swingProgress);
                rotatePart(armL2, -1.5934856f, 0.5462881f, -0.4553564f, swingProgress);
                rotatePart(armR, -0.68294734f, 0.5009095f, 0.5009095f, swingProgress);
                rotatePart(armL, -0.59184116f, -0.63739425f, -0.31869712f, swingProgress);
                rotatePart(body1, -0.1852825f, 0, 0, swingProgress);
                rotatePart(body2, 0.73858273f, 0, 0, swingProgress);
                rotatePart(legR, -1.6132078f, -0.017453292f, 0, swingProgress);
                rotatePart(legL, -1.4960157f, 0.017453292f, 0, swingProgress);
                rotatePart(legR2, 2.4669642f, 0, 0, swingProgress);
                rotatePart(legL2, 1.9263519f, 0, 0, swingProgress);
                rotatePart(earR1, -0.060234424f, 0.16390885f, -0.35401487f, swingProgress);
                rotatePart(earL1, -0.060234424f, -0.16390885f, 0.35401487f, swingProgress);
                bouncePart(mob, frame, body1, 2.5f, 2f, swingProgress);
                swingPart(mob, frame, body1, 1f, 5f, swingProgress);
                break;
            case 7:
                rotatePart(legR, -0.68294734f, 0, 0, swingProgress);
                rotatePart(legL, -0.091106184f, 0.017453292f, 0, swingProgress);
                rotatePart(armR, 0.27314404f, 0.31869712f, 1.9123572f, swingProgress);
                rotatePart(armL, 0.22759093f, -0.045553092f, -1.9123572f, swingProgress);
                // 1.5707964 is pi/2, a quarter turn. The fore-arms are yawed fully sideways, with
                // opposite signs for each side.
                rotatePart(armR2, -0.08726646f, 1.5707964f, 0f, swingProgress);
                rotatePart(armL2, -0.18203785f, -1.5707964f, 0f, swingProgress);
                rotatePart(body1, -0.58514136f, 0, 0, swingProgress);
                rotatePart(body2, 1.3774182f, 0, 0, swingProgress);
                rotatePart(legR2, 1.3203416f, 0, 0, swingProgress);
                rotatePart(legL2, 1.9577358f, 0, 0, swingProgress);
                rotatePart(earR1, -0.060234424f, 0.16390885f, -0.35401487f, swingProgress);
                rotatePart(earL1, -0.060234424f, -0.16390885f, 0.35401487f, swingProgress);
                rotatePart(head, -0.5045235f, 0f, 0f, swingProgress);
                bouncePart(mob, frame, body1, 2, 3, swingProgress);
                swingPart(mob, frame, body1, 0, 1, swingProgress);
                break;
            case 8:
                rotatePart(armR2, 0, 1.5707964f, 0f, swingProgress);
                rotatePart(armL2, 0, -1.5707964f, 0f, swingProgress);
                rotatePart(armR, -1.9577358f, 0.31869712f, 1.9123572f, swingProgress);
                rotatePart(armL, -2.003289f, -0.045553092f, -1.9123572f, swingProgress);
                rotatePart(body1, -0.58514136f, 0, 0, swingProgress);
                rotatePart(body2, 1.1841242f, 0, 0, swingProgress);
                rotatePart(legR, -0.3642502f, 0, 0, swingProgress);
                rotatePart(legL, 0.045553092f, 0.017453292f, 0, swingProgress);
                rotatePart(legR2, 0.91053826f, 0, 0, swingProgress);
                rotatePart(legL2, 1.3658947f, 0, 0, swingProgress);
                rotatePart(earR1, -0.060234424f, 0.16390885f, -0.35401487f, swingProgress);
                rotatePart(earL1, -0.060234424f, -0.16390885f, 0.35401487f, swingProgress);
                rotatePart(head, -0.43633232f, 0f, 0f, swingProgress);
                bouncePart(mob, frame, body1, 3, 3, swingProgress);
                swingPart(mob, frame, body1, 1, 1, swingProgress);
                break;
            case 9:
                // armR2 yaws by pi (3.1415927), a half turn, so its X and Z tilts act reversed
                // relative to the other poses.
                rotatePart(armR2, 1.548107f, 3.1415927f, 1.6845918f, swingProgress);
                rotatePart(armL2, -1.3203416f, -0.22759093f, 0.63739425f, swingProgress);
                rotatePart(armR, -1.775698f, 0.091106184f, 1.9123572f, swingProgress);
                rotatePart(armL, -2.1399481f, 0.3642502f, -1.9577358f, swingProgress);
                rotatePart(body1, -0.4014225f, 0, 0, swingProgress);
                rotatePart(body2, 1.1841242f, 0, 0, swingProgress);
                rotatePart(legR, -0.3642502f, 0, 0, swingProgress);
                rotatePart(legL, 0.4553564f, 0.017453292f, 0, swingProgress);
                rotatePart(legR2, 0.7285004f, 0, 0, swingProgress);
                rotatePart(legL2, 0.8196066f, 0, 0, swingProgress);
                rotatePart(earR1, -0.060234424f, 0.16390885f, -0.35401487f, swingProgress);
                rotatePart(earL1, -0.060234424f, -0.16390885f, 0.35401487f, swingProgress);
                rotatePart(head, -0.43633232f, 0f, 0f, swingProgress);
                bouncePart(mob, frame, body1, 3, 1, swingProgress);
                swingPart(mob, frame, body1, 1, 1, swingProgress);
                break;
            // Case 10 repeats case 9 exactly except for the bounce amplitude (1 against 3). Keep
            // the two angle sets in step when editing.
            case 10:
                rotatePart(armR2, 1.548107f, 3.1415927f, 1.6845918f, swingProgress);
                rotatePart(armL2, -1.3203416f, -0.22759093f, 0.63739425f, swingProgress);
                rotatePart(armR, -1.775698f, 0.091106184f, 1.9123572f, swingProgress);
                rotatePart(armL, -2.1399481f, 0.3642502f, -1.9577358f, swingProgress);
                rotatePart(body1, -0.4014225f, 0, 0, swingProgress);
                rotatePart(body2, 1.1841242f, 0, 0, swingProgress);
                rotatePart(legR, -0.3642502f, 0, 0, swingProgress);
                rotatePart(legL, 0.4553564f, 0.017453292f, 0, swingProgress);
                rotatePart(legR2, 0.7285004f, 0, 0, swingProgress);
                rotatePart(legL2, 0.8196066f, 0, 0, swingProgress);
                rotatePart(earR1, -0.060234424f, 0.16390885f, -0.35401487f, swingProgress);
                rotatePart(earL1, -0.060234424f, -0.16390885f, 0.35401487f, swingProgress);
                rotatePart(head, -0.43633232f, 0f, 0f, swingProgress);
                bouncePart(mob, frame, body1, 1, 1, swingProgress);
                swingPart(mob, frame, body1, 1, 1, swingProgress);
                break;
            // Case 11 sets only some parts: armL2 and legL2 keep their angles from whatever pose
            // ran before, so the result depends on the previous animation.
            case 11:
                rotatePart(armR2, 1.7301449f, 1.9123572f, 1.6845918f, swingProgress);
                rotatePart(armR, -0.5462881f, 0.091106184f, 0.5009095f, swingProgress);
                rotatePart(armL, -0.59184116f, 0.22759093f, -0.63739425f, swingProgress);
                rotatePart(body1, -0.2645339f, 0, 0, swingProgress);
                rotatePart(body2, 0.5681256f, 0, 0, swingProgress);
                rotatePart(legR, -0.08726646f, 0, 0, swingProgress);
                rotatePart(legL, 0.3642502f, 0, 0, swingProgress);
                rotatePart(legR2, 0.27314404f, 0, 0, swingProgress);
                rotatePart(head, -0.27314404f, 0f, 0f, swingProgress);
                rotatePart(earR1, -0.060234424f, 0.16390885f, -0.35401487f, swingProgress);
                rotatePart(earL1, -0.060234424f, -0.16390885f, 0.35401487f, swingProgress);
                // A zero second argument here makes these calls different from the other cases;
                // their effect depends on how bouncePart and swingPart treat it.
                bouncePart(mob, frame, body1, 1, 0, swingProgress);
                swingPart(mob, frame, body1, 1, 0, swingProgress);
                break;
        }
        // Every ACTIVE move reports true, including indices with no pose, so callers cannot tell a
        // posed frame from an unhandled index.
        return true;
    }
}

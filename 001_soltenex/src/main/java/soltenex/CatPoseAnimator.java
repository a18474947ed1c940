package soltenex;

import java.util.ArrayList;
import java.util.List;

public final class CatPoseAnimator extends KemonoModelBase {

    /**
     * All part fields are static, so every CatPoseAnimator shares one set of parts, and a later
     * buildModel call replaces the parts seen by earlier instances.
     */
    private static ExtendedModelRenderer hairTop;
    private static ExtendedModelRenderer hairBack;
    private static ExtendedModelRenderer body1;
    private static ExtendedModelRenderer body2;
    private static ExtendedModelRenderer backPlate;
    private static ExtendedModelRenderer legR;
    private static ExtendedModelRenderer legL;
    private static ExtendedModelRenderer tail1;
    private static ExtendedModelRenderer body3;
    private static ExtendedModelRenderer neck;
    private static ExtendedModelRenderer armR;
    private static ExtendedModelRenderer armL;
    private static ExtendedModelRenderer head;
    private static ExtendedModelRenderer head2;
    private static ExtendedModelRenderer head3;
    private static ExtendedModelRenderer head4;
    private static ExtendedModelRenderer head5;

    private static ExtendedModelRenderer bangLeft;
    private static ExtendedModelRenderer bangRight;
    private static ExtendedModelRenderer ribbonB;
    private static ExtendedModelRenderer ribbonC;
    private static ExtendedModelRenderer ribbonD;
    private static ExtendedModelRenderer collar;
    private static ExtendedModelRenderer armR2;
    private static ExtendedModelRenderer armRCuff;
    private static ExtendedModelRenderer armL2;
    private static ExtendedModelRenderer armLCuff;
    private static ExtendedModelRenderer furCuffL;
    private static ExtendedModelRenderer earR1;
    private static ExtendedModelRenderer earL1;

    private static ExtendedModelRenderer bellyLower;
    private static ExtendedModelRenderer chestPlate;
    private static ExtendedModelRenderer chestFur;
    private static ExtendedModelRenderer bellyFur;
    private static ExtendedModelRenderer clawFront;
    private static ExtendedModelRenderer footPadLeft;
    private static ExtendedModelRenderer hipBandRight;
    private static ExtendedModelRenderer footPadRight;
    private static ExtendedModelRenderer kneeLeft;
    private static ExtendedModelRenderer kneeRight;
    private static ExtendedModelRenderer shinLeft;
    private static ExtendedModelRenderer shinRight;
    private static ExtendedModelRenderer footLeft;
    private static ExtendedModelRenderer footRight;
    private static ExtendedModelRenderer cheekLeft;
    private static ExtendedModelRenderer hipBandLeft;

    private static ExtendedModelRenderer muzzle;
    private static ExtendedModelRenderer nose;
    private static ExtendedModelRenderer eyeLeft;
    private static ExtendedModelRenderer eyeRight;
    private static ExtendedModelRenderer browLeft;
    private static ExtendedModelRenderer browRight;
    private static ExtendedModelRenderer mouthUpper;
    private static ExtendedModelRenderer mouthLower;
    private static ExtendedModelRenderer whiskerSet;

    private static ExtendedModelRenderer earR2;
    private static ExtendedModelRenderer earR3;
    private static ExtendedModelRenderer earR4;
    private static ExtendedModelRenderer earR5;
    private static ExtendedModelRenderer earL2;
    private static ExtendedModelRenderer earL3;
    private static ExtendedModelRenderer earL4;
    private static ExtendedModelRenderer earL5;

    private static ExtendedModelRenderer frillLeftInner;
    private static ExtendedModelRenderer frillRightOuter;
    private static ExtendedModelRenderer frillRightInner;
    private static ExtendedModelRenderer fin1;
    private static ExtendedModelRenderer fin2;
    private static ExtendedModelRenderer fin3;
    private static ExtendedModelRenderer collarBell;
    private static ExtendedModelRenderer collarTag;
    private static ExtendedModelRenderer fin6;
    private static ExtendedModelRenderer fin7;
    private static ExtendedModelRenderer fin8;
    private static ExtendedModelRenderer fin9;
    private static ExtendedModelRenderer fin10;
    private static ExtendedModelRenderer fin11;
    private static ExtendedModelRenderer fin12;
    private static ExtendedModelRenderer tailTuft;

    private static ExtendedModelRenderer legR2;
    private static ExtendedModelRenderer legL2;
    private static ExtendedModelRenderer tail2;
    private static ExtendedModelRenderer tail3;
    private static ExtendedModelRenderer tail4;
    private static ExtendedModelRenderer tail5;
    private static ExtendedModelRenderer tail6;
    private static ExtendedModelRenderer tail7;
    private static ExtendedModelRenderer tail8;
    private static ExtendedModelRenderer tail9;

    /**
     * Shared by every instance because it is static; parts are gathered here once built, so
     * building more than one model must not add duplicates.
     */
    private static final List<ExtendedModelRenderer> allParts = new ArrayList<>();

    public CatPoseAnimator() {
        // field_78090_t and field_78089_u are set before buildModel so the parts are created
        // against a 67 by 119 texture; setting them after the build would leave the parts using
        // the old size.
        this.field_78090_t = 67;
        this.field_78089_u = 119;

        // This fills the static part fields; until it has run, hairTop stays null and tryLoadBody
        // does nothing.
        this.buildModel();
    }

    // Runs the update only once the parts have been built.
    private boolean tryLoadBody() {
        // hairTop acts as the marker that the parts exist, so this check assumes buildModel
        // assigns hairTop along with the parts updateLegs reads.
        if (hairTop != null) {
            // updateLegs is only reached once hairTop is set, so it never runs against parts that
            // have not been built yet.
            this.updateLegs();
            return true;
        }
        // False means nothing was updated, and a caller may try again after buildModel has run.
        return false;
    }

}

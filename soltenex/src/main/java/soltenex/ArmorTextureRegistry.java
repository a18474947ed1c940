/*
 * Holds client-only biped models for head and tail pieces, plus texture path strings for each
 * kind, all built once when the class is initialized. Each model and path is a public static final
 * field, constructed in declaration order during class initialization. getModel chooses between
 * two arrays of those fields by equipment slot and indexes them by level. registerModels has an
 * empty body, so calling it does nothing except force that initialization. The texture strings are
 * not used by any method here and are read directly by callers.
 */
package soltenex;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Forge removes classes marked for Dist.CLIENT from a dedicated server, so any caller must run
 * only on the client side.
 */
@OnlyIn(Dist.CLIENT)
public final class ArmorTextureRegistry {
    /**
     * All eight ear models and ten tail models are built in the static initializers. Calling this
     * at a chosen point in startup means they are built then, rather than on the first getModel
     * call in the middle of rendering.
     */
    public static void registerModels() {
        // Calling this loads the class and initializes its static fields.
    }

    /**
     * The model worn at a level (the stack's damage value, 1 to 10 in the order of the fields
     * below): an ear model on the head, a tail model in the other slots; null where there is none.
     */
    public static BipedModel getModel(EquipmentSlotType slot, int level) {
        // Any slot other than HEAD, including the chest, legs, feet and hand slots, gets the tail
        // array. A new array is built on each call from the current static fields. The head array
        // has eight entries and the tail array has ten, so levels 9 and 10 give a tail model but
        // no ear model.
        BipedModel[] models = slot == EquipmentSlotType.HEAD
                ? new BipedModel[] { servalModel, fennecModel, raccoonModel, ezoredfoxModel, silverfoxModel, redfoxModel, caracalModel, otterModel }
                : new BipedModel[] { tailServalModel, tailFennecModel, tailRaccoonModel, tailEzoredfoxModel, tailSilverfoxModel,
                        tailRedfoxModel, tailCaracalModel, tailOtterModel, tailTokiModel, tailKomodoModel };
        // Levels are 1-based, so subtract one to get the array index. For example, HEAD at level 3
        // gives models[2], which is raccoonModel, and CHEST at level 10 gives tailKomodoModel.
        // Level 0, any negative level, level 11 and higher, and HEAD at level 9 fail the range
        // check and return null, not an out-of-bounds error.
        return level >= 1 && level <= models.length ? models[level - 1] : null;
    }

    /**
     * These eight ear models fill the head array in this order, matching levels 1 to 8. They are
     * stored as the raw BipedModel type, so the generic parameter of each model class is lost at
     * these fields.
     */
    public static final BipedModel servalModel = new EarModel<>();
    public static final BipedModel fennecModel = new FennecModel<>();
    public static final BipedModel raccoonModel = new EarsModel<>();
    public static final BipedModel ezoredfoxModel = new EarModel2<>();
    public static final BipedModel silverfoxModel = new SilverfoxModel<>();
    public static final BipedModel redfoxModel = new RedfoxModel<>();
    public static final BipedModel caracalModel = new CaracalModel<>();
    public static final BipedModel otterModel = new OtterModel<>();

    /**
     * Each texture path is SolteNex.RESOURCE_PREFIX followed by the string that StringCodes.decode
     * builds from the listed codes. It is computed once during class initialization, so a failure
     * in decode would stop the whole class, including the models, from loading.
     */
    public static final String servalEarTexture = SolteNex.RESOURCE_PREFIX + StringCodes.decode(116, 101, 120, 116, 117, 114, 101, 115,
            47, 97, 114, 109, 111, 114, 47, 112, 108, 97, 115, 109, 95, 101, 97, 114, 95, 115, 101, 114, 118, 97, 108,
            46, 112, 110, 103);
    public static final String fennecEarTexture = SolteNex.RESOURCE_PREFIX + StringCodes.decode(116, 101, 120, 116, 117, 114, 101, 115,
            47, 97, 114, 109, 111, 114, 47, 112, 108, 97, 115, 109, 95, 101, 97, 114, 95, 102, 101, 110, 110, 101, 99,
            46, 112, 110, 103);
    public static final String raccoonEarTexture = SolteNex.RESOURCE_PREFIX + StringCodes.decode(116, 101, 120, 116, 117, 114, 101, 115,
            47, 97, 114, 109, 111, 114, 47, 112, 108, 97, 115, 109, 95, 101, 97, 114, 95, 114, 97, 99, 99, 111, 111,
            110, 46, 112, 110, 103);
    public static final String ezoredfoxEarTexture = SolteNex.RESOURCE_PREFIX + StringCodes.decode(116, 101, 120, 116, 117, 114, 101, 115,
            47, 97, 114, 109, 111, 114, 47, 112, 108, 97, 115, 109, 95, 101, 97, 114, 95, 101, 122, 111, 114, 101, 100,
            102, 111, 120, 46, 112, 110, 103);
    public static final String silverfoxEarTexture = SolteNex.RESOURCE_PREFIX + StringCodes.decode(116, 101, 120, 116, 117, 114, 101, 115,
            47, 97, 114, 109, 111, 114, 47, 112, 108, 97, 115, 109, 95, 101, 97, 114, 95, 115, 105, 108, 118, 101, 114,
            102, 111, 120, 46, 112, 110, 103);
    public static final String redfoxEarTexture = SolteNex.RESOURCE_PREFIX + StringCodes.decode(116, 101, 120, 116, 117, 114, 101, 115,
            47, 97, 114, 109, 111, 114, 47, 112, 108, 97, 115, 109, 95, 101, 97, 114, 95, 114, 101, 100, 102, 111, 120,
            46, 112, 110, 103);
    public static final String caracalEarTexture = SolteNex.RESOURCE_PREFIX + StringCodes.decode(116, 101, 120, 116, 117, 114, 101, 115,
            47, 97, 114, 109, 111, 114, 47, 112, 108, 97, 115, 109, 95, 101, 97, 114, 95, 99, 97, 114, 97, 99, 97, 108,
            46, 112, 110, 103);
    public static final String otterEarTexture = SolteNex.RESOURCE_PREFIX + StringCodes.decode(116, 101, 120, 116, 117, 114, 101, 115,
            47, 97, 114, 109, 111, 114, 47, 112, 108, 97, 115, 109, 95, 101, 97, 114, 95, 111, 116, 116, 101, 114, 46,
            112, 110, 103);
    /**
     * The toki and komodo ear textures have no matching entry in the head array of getModel, which
     * stops at otterModel.
     */
    public static final String tokiEarTexture = SolteNex.RESOURCE_PREFIX + StringCodes.decode(116, 101, 120, 116, 117, 114, 101, 115,
            47, 97, 114, 109, 111, 114, 47, 112, 108, 97, 115, 109, 95, 101, 97, 114, 95, 116, 111, 107, 105, 46, 112,
            110, 103);
    public static final String komodoEarTexture = SolteNex.RESOURCE_PREFIX + StringCodes.decode(116, 101, 120, 116, 117, 114, 101, 115,
            47, 97, 114, 109, 111, 114, 47, 112, 108, 97, 115, 109, 95, 101, 97, 114, 95, 107, 111, 109, 111, 100, 111,
            46, 112, 110, 103);

    /**
     * These ten tail models fill the non-head array in this order, matching levels 1 to 10. A
     * model is reached by its position in that array, not by its name, so reordering either list
     * changes which tail each level shows.
     */
    public static final BipedModel tailServalModel = new TailServalModel<>();
    public static final BipedModel tailFennecModel = new TailFennecModel<>();
    public static final BipedModel tailRaccoonModel = new TailRaccoonModel<>();
    public static final BipedModel tailEzoredfoxModel = new TailEzoredfoxModel<>();
    public static final BipedModel tailSilverfoxModel = new TailModel<>();
    /**
     * The redfox level uses the KemonoTailModel class and the silverfox level uses the plain
     * TailModel class. Their field names do not follow their class names the way the other tail
     * fields do.
     */
    public static final BipedModel tailRedfoxModel = new KemonoTailModel<>();
    public static final BipedModel tailCaracalModel = new TailCaracalModel<>();
    public static final BipedModel tailOtterModel = new TailOtterModel<>();
    public static final BipedModel tailTokiModel = new TailTokiModel<>();
    public static final BipedModel tailKomodoModel = new TailKomodoModel<>();

    /**
     * The tail texture paths are built the same way as the ear paths, with the RESOURCE_PREFIX and
     * a decoded suffix. There is one path for each of the ten tail models above.
     */
    public static final String servalTailTexture = SolteNex.RESOURCE_PREFIX + StringCodes.decode(116, 101, 120, 116, 117, 114, 101, 115,
            47, 97, 114, 109, 111, 114, 47, 112, 108, 97, 115, 109, 95, 116, 97, 105, 108, 95, 115, 101, 114, 118, 97,
            108, 46, 112, 110, 103);
    public static final String fennecTailTexture = SolteNex.RESOURCE_PREFIX + StringCodes.decode(116, 101, 120, 116, 117, 114, 101, 115,
            47, 97, 114, 109, 111, 114, 47, 112, 108, 97, 115, 109, 95, 116, 97, 105, 108, 95, 102, 101, 110, 110, 101,
            99, 46, 112, 110, 103);
    public static final String raccoonTailTexture = SolteNex.RESOURCE_PREFIX + StringCodes.decode(116, 101, 120, 116, 117, 114, 101, 115,
            47, 97, 114, 109, 111, 114, 47, 112, 108, 97, 115, 109, 95, 116, 97, 105, 108, 95, 114, 97, 99, 99, 111,
            111, 110, 46, 112, 110, 103);
    public static final String ezoredfoxTailTexture = SolteNex.RESOURCE_PREFIX + StringCodes.decode(116, 101, 120, 116, 117, 114, 101, 115,
            47, 97, 114, 109, 111, 114, 47, 112, 108, 97, 115, 109, 95, 116, 97, 105, 108, 95, 101, 122, 111, 114, 101,
            100, 102, 111, 120, 46, 112, 110, 103);
    public static final String silverfoxTailTexture = SolteNex.RESOURCE_PREFIX + StringCodes.decode(116, 101, 120, 116, 117, 114, 101, 115,
            47, 97, 114, 109, 111, 114, 47, 112, 108, 97, 115, 109, 95, 116, 97, 105, 108, 95, 115, 105, 108, 118, 101,
            114, 102, 111, 120, 46, 112, 110, 103);
    public static final String redfoxTailTexture = SolteNex.RESOURCE_PREFIX + StringCodes.decode(116, 101, 120, 116, 117, 114, 101, 115,
            47, 97, 114, 109, 111, 114, 47, 112, 108, 97, 115, 109, 95, 116, 97, 105, 108, 95, 114, 101, 100, 102, 111,
            120, 46, 112, 110, 103);
    public static final String caracalTailTexture = SolteNex.RESOURCE_PREFIX + StringCodes.decode(116, 101, 120, 116, 117, 114, 101, 115,
            47, 97, 114, 109, 111, 114, 47, 112, 108, 97, 115, 109, 95, 116, 97, 105, 108, 95, 99, 97, 114, 97, 99, 97,
            108, 46, 112, 110, 103);
    public static final String otterTailTexture = SolteNex.RESOURCE_PREFIX + StringCodes.decode(116, 101, 120, 116, 117, 114, 101, 115,
            47, 97, 114, 109, 111, 114, 47, 112, 108, 97, 115, 109, 95, 116, 97, 105, 108, 95, 111, 116, 116, 101, 114,
            46, 112, 110, 103);
    public static final String tokiTailTexture = SolteNex.RESOURCE_PREFIX + StringCodes.decode(116, 101, 120, 116, 117, 114, 101, 115,
            47, 97, 114, 109, 111, 114, 47, 112, 108, 97, 115, 109, 95, 116, 97, 105, 108, 95, 116, 111, 107, 105, 46,
            112, 110, 103);
    public static final String komodoTailTexture = SolteNex.RESOURCE_PREFIX + StringCodes.decode(116, 101, 120, 116, 117, 114, 101, 115,
            47, 97, 114, 109, 111, 114, 47, 112, 108, 97, 115, 109, 95, 116, 97, 105, 108, 95, 107, 111, 109, 111, 100,
            111, 46, 112, 110, 103);
}

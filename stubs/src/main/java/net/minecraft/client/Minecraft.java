// Stand-in for the game: the client singleton holding the options, the client player and world, the
// overlay with its chat, the open screen, the font and the client's renderers and registries.
// The player and world are null until a test (or the example) sets them.
package net.minecraft.client;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.IngameGui;
import net.minecraft.client.particle.ParticleManager;
import net.minecraft.client.renderer.BlockModelShapes;
import net.minecraft.client.renderer.BlockRendererDispatcher;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.RenderTypeBuffers;
import net.minecraft.client.renderer.color.ItemColors;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.SimpleReloadableResourceManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.world.ClientWorld;

public class Minecraft {
    private static Minecraft instance;

    public final net.minecraft.client.settings.GameSettings field_71474_y;
    private final net.minecraft.util.Timer field_71428_T = new net.minecraft.util.Timer();
    public ClientPlayerEntity field_71439_g;
    public ClientWorld field_71441_e;
    public final IngameGui field_71456_v;
    public GuiScreen field_71462_r;
    public final FontRenderer field_71466_p = new FontRenderer();
    public final ParticleManager field_71452_i;
    /** Display size in pixels. */
    public int field_71443_c = 854;
    public int field_71440_d = 480;
    /** True while the game, not a screen, has the mouse. */
    public boolean field_71415_G;

    private final TextureManager textureManager = new TextureManager();
    private final TextureMap textureMap = new TextureMap();
    private final BlockRendererDispatcher blockRenderer = new BlockRendererDispatcher(new BlockModelShapes(textureMap));
    private final EntityRendererManager renderManager = new EntityRendererManager();
    private final RenderTypeBuffers renderTypeBuffers = new RenderTypeBuffers();
    private final ItemColors itemColors = new ItemColors();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final SimpleReloadableResourceManager resourceManager = new SimpleReloadableResourceManager();

    private Minecraft() {
        field_71474_y = new GameSettings(this, null);
        field_71456_v = new IngameGui(this);
        field_71452_i = new ParticleManager(null, textureManager);
    }

    /** Runs a task on the client's thread: with no thread of its own here, it runs at once. */
    public void execute(Runnable task) {
        task.run();
    }

    /** The client, made on first use. */
    public static synchronized Minecraft func_71410_x() {
        if (instance == null) instance = new Minecraft();
        return instance;
    }

    /**
     * Only clears the flag; the game also releases the mouse cursor.
     */
    public void func_71364_i() {
        field_71415_G = false;
    }

    /**
     * Only sets the flag; the game also grabs the mouse, closes any open screen and skips this
     * while its window is inactive.
     */
    public void func_71381_h() {
        field_71415_G = true;
    }

    public IResourceManager func_110442_L() {
        return resourceManager;
    }

    public TextureManager func_110434_K() {
        return textureManager;
    }

    public TextureMap func_147117_R() {
        return textureMap;
    }

    public BlockRendererDispatcher func_175602_ab() {
        return blockRenderer;
    }

    public EntityRendererManager func_175598_ae() {
        return renderManager;
    }

    public RenderTypeBuffers func_228019_au_() {
        return renderTypeBuffers;
    }

    public ItemColors getItemColors() {
        return itemColors;
    }

    public ItemRenderer func_175599_af() {
        return itemRenderer;
    }

    public net.minecraft.client.network.play.ClientPlayNetHandler func_147114_u() {
        return field_71439_g == null ? null : field_71439_g.field_71174_a;
    }
}

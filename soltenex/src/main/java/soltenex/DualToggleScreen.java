/*
 * Builds a small container screen with two toggle buttons and a background of slot grids. The
 * constructor stores the container in a static field, and init() creates the buttons, which call
 * that container's toggleLeft/toggleRight when pressed. Each tick, updateButtons() reads the
 * container's enabled flags and passes them to the matching button. renderBg() draws a 3x3 grid
 * above the player's 3x9 grid and a 9-slot row, placing each slot 18 pixels from the next.
 */
package soltenex;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.platform.GlStateManager;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.text.ITextComponent;

public final class DualToggleScreen
extends AbstractContainerScreen<ControlContainer> {

  public DualToggleScreen(ControlContainer container, PlayerInventory inventory, ITextComponent title) {
    super(container, inventory, title);
    // The container is static, so constructing a second screen switches every existing button's
    // clicks to the newest container.
    DualToggleScreen.container = container;
    this.player = inventory.field_70458_d;
    this.field_146999_f = 68;
    this.field_147000_g = 77;
  }

  @Override
  public void init() {
    // Subtracts the two fields and halves the result, so if field_230708_k_ is 200 then left =
    // (200 - 68) / 2 = 66.
    int left = (this.field_230708_k_ - this.field_146999_f) / 2;
    int top = (this.field_230709_l_ - this.field_147000_g) / 2;
    // The x works out to left + 19. The right button sits at left + 37, so the two 14-wide buttons
    // leave a 4-pixel gap between them.
    leftButton =
      new ToggleButton(
        this, 0, left + 34 - 16 + 1, top + 30, 14, 14, 0, 168, 0) {

        @Override
        public void func_230930_b_() {
          DualToggleScreen.container.toggleLeft();
        }

        public void func_230431_b_(MatrixStack stack, int mouseX, int mouseY, float partialTicks) {
          // Draws only when field_230694_p_ is set. If field_230693_o_ is false, the dark blue
          // border and 92 grey indicator stay in use.
          if (this.field_230694_p_) {
            int borderRed = 10;
            int borderGreen = 54;
            int borderBlue = 100;
            int indicatorRed = 92;
            int indicatorGreen = 92;
            int indicatorBlue = 92;
            if (this.field_230693_o_) {
              // Half-open bounds: with x = 10 and width 14, mouseX 10 through 23 counts as inside
              // and 24 does not.
              this.field_230692_n_ = mouseX >= this.field_230690_l_ && mouseY >= this.field_230691_m_
                && mouseX < this.field_230690_l_ + this.field_230688_j_
                && mouseY < this.field_230691_m_ + this.field_230689_k_;
              if (this.field_230692_n_) {
                borderRed = 126;
                borderGreen = 136;
                borderBlue = 190;
                indicatorRed = 255;
                indicatorGreen = 255;
                indicatorBlue = 255;
              } else {
                borderRed = 108;
                borderGreen = 108;
                borderBlue = 108;
                indicatorRed = 232;
                indicatorGreen = 232;
                indicatorBlue = 232;
              }
            }
            // The frame is inset 4 pixels on each side, so a 14x14 button draws a 6x6 frame.
            HudRenderer.drawFrame(
              this.field_230690_l_ + 4, this.field_230691_m_ + 4, this.field_230688_j_ - 8, this.field_230689_k_ - 8,
              borderRed, borderGreen, borderBlue, -1);
            // The first argument is false here and true on the right button. The x offset is -1
            // here and +1 there.
            HudRenderer.drawIndicator(
              false, this.field_230690_l_ - 1 + 4, this.field_230691_m_ - 2 + 4,
              indicatorRed, indicatorGreen, indicatorBlue, -1);
          }
        }

      };
    rightButton =
      new ToggleButton(
        this, 1, left + 34 + 2 + 4 - 3, top + 30, 14, 14, 15, 168, 0) {

        @Override
        public void func_230930_b_() {
          // Reads the static container when clicked, not when the button was built.
          DualToggleScreen.container.toggleRight();
        }

        public void func_230431_b_(MatrixStack stack, int mouseX, int mouseY, float partialTicks) {
          if (this.field_230694_p_) {
            int borderRed = 10;
            int borderGreen = 54;
            int borderBlue = 100;
            int indicatorRed = 92;
            int indicatorGreen = 92;
            int indicatorBlue = 92;
            // Repeats the left button's colour rules. Only the click action and the drawIndicator
            // arguments differ.
            if (this.field_230693_o_) {
              this.field_230692_n_ = mouseX >= this.field_230690_l_ && mouseY >= this.field_230691_m_
                && mouseX < this.field_230690_l_ + this.field_230688_j_
                && mouseY < this.field_230691_m_ + this.field_230689_k_;
              if (this.field_230692_n_) {
                borderRed = 126;
                borderGreen = 136;
                borderBlue = 190;
                indicatorRed = 255;
                indicatorGreen = 255;
                indicatorBlue = 255;
              } else {
                borderRed = 108;
                borderGreen = 108;
                borderBlue = 108;
                indicatorRed = 232;
                indicatorGreen = 232;
                indicatorBlue = 232;
              }
            }
            HudRenderer.drawFrame(
              this.field_230690_l_ + 4, this.field_230691_m_ + 4, this.field_230688_j_ - 8, this.field_230689_k_ - 8,
              borderRed, borderGreen, borderBlue, -1);
            HudRenderer.drawIndicator(
              true, this.field_230690_l_ + 1 + 4, this.field_230691_m_ - 2 + 4,
              indicatorRed, indicatorGreen, indicatorBlue, -1);
          }
        }

      };
    this.addButton(leftButton);
    this.addButton(rightButton);
  }

  @Override
  public void tick() {
    // Uses the buttons assigned in init(), so init() must have run before the first tick.
    updateButtons();
  }

  /**
   * Each button's visibility comes only from its own side's enabled flag, read again on every
   * call.
   */
  public void updateButtons() {
    setButtonVisible(
      leftButton, container.isLeftEnabled());
    setButtonVisible(
      rightButton, container.isRightEnabled());
  }

  @Override
  protected void renderBg(MatrixStack stack, float partialTicks, int mouseX, int mouseY) {
    float alpha = 1.0f;
    // Called with all four arguments set to 1.0.
    GlStateManager.func_227702_d_(alpha, alpha, alpha, 1.0f);
    ClientHolder.bindTexture(HudRenderer.secondaryTexture);
    int left = (this.field_230708_k_ - this.field_146999_f) / 2;
    int top = (this.field_230709_l_ - this.field_147000_g) / 2;
    int offsetX = 0;
    int y = -29;
    // y starts at -29 and the frame is inset 4, so it draws at top - 25 with size 60x67.
    HudRenderer.drawFrame(left + offsetX + 4, top + y + 4, 60, 67);
    final int rowHeight = 18;
    final int columnOffset = 7;
    y += 4;
    // 3x3 container slots
    for (int row = 2; row >= 0; row--) {
      for (int column = 2; column >= 0; column--) {
        HudRenderer.drawHeartIcon(left + columnOffset + column * 18, top + y);
      }
      y += rowHeight;
    }
    // The two steps of 12 take y from 29 to 53, the first row of the player grid.
    y += 12;
    y += 12;
    // The player grid is 9 slots of 18 pixels, wider than the 68-pixel screen, so it starts 47
    // pixels left of the screen edge.
    offsetX = -47;
    final int rowStep = 18;
    // player inventory (3 rows of 9)
    HudRenderer.drawFrame(left + offsetX - 1, top + y - 1, 164, 80);
    for (int row = 2; row >= 0; row--) {
      for (int column = 8; column >= 0; column--) {
        HudRenderer.drawHeartIcon(left + offsetX + column * 18, top + y);
      }
      y += rowStep;
    }
    // hotbar
    int lastRowY = y + 5;
    final int slotStep = 18;
    for (int column = 8; column >= 0; column--) {
      HudRenderer.drawHeartIcon(left + offsetX + column * 18, top + lastRowY);
    }
  }

  private PlayerEntity player;

  private static ToggleButton leftButton;
  private static ToggleButton rightButton;
  private static ControlContainer container;
}

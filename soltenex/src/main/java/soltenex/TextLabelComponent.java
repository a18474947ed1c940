/*
 * A StringTextComponent that only takes its text in the constructor.
 */
package soltenex;

import net.minecraft.util.text.StringTextComponent;

public class TextLabelComponent extends StringTextComponent {
  public TextLabelComponent(String text) {
    super(text);
  }
}

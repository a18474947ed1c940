/*
 * Adds no members, so every behaviour comes unchanged from ItemBase.
 */
package soltenex;

public class ItemVariantB extends ItemBase {

}

/*
 * Food item with fixed settings passed to FoodItemBase, then func_77848_i.
 */
package soltenex;

public class BasicFoodItem extends FoodItemBase {

    public BasicFoodItem() {
        super(8, 1.0F, false);
        func_77848_i();
    }
}

// Stand-in for the game: the attributes of one living entity.
package net.minecraft.entity.ai.attributes;

import com.google.common.collect.Multimap;
import java.util.LinkedHashMap;
import java.util.Map;

public class AbstractAttributeMap {
    private final Map<IAttribute, ModifiableAttributeInstance> field_111154_a = new LinkedHashMap<>();

    /** Gives the entity the attribute at its default value (or returns the one it has). */
    public ModifiableAttributeInstance func_111150_b(IAttribute attribute) {
        // A second registration returns the held instance, while the game throws
        // IllegalArgumentException.
        return field_111154_a.computeIfAbsent(attribute, ModifiableAttributeInstance::new);
    }

    /** The entity's instance of the attribute, or null when it does not have it. */
    public ModifiableAttributeInstance func_111151_a(IAttribute attribute) {
        return field_111154_a.get(attribute);
    }

    /** The entity's instance of the attribute with that name, or null. */
    public ModifiableAttributeInstance func_111152_a(String name) {
        for (ModifiableAttributeInstance instance : field_111154_a.values()) {
            if (instance.func_111123_a().func_111108_a().equals(name)) {
                return instance;
            }
        }
        return null;
    }

    /** Removes modifiers given by attribute name (e.g. the ones an item gave). */
    public void func_111148_a(Multimap<String, AttributeModifier> modifiers) {
        for (Map.Entry<String, AttributeModifier> e : modifiers.entries()) {
            ModifiableAttributeInstance instance = func_111152_a(e.getKey());
            if (instance != null) {
                instance.func_111124_b(e.getValue());
            }
        }
    }

    /** Applies modifiers given by attribute name, replacing one with the same id. */
    public void func_111147_b(Multimap<String, AttributeModifier> modifiers) {
        for (Map.Entry<String, AttributeModifier> e : modifiers.entries()) {
            ModifiableAttributeInstance instance = func_111152_a(e.getKey());
            if (instance != null) {
                instance.func_111124_b(e.getValue());
                instance.func_111121_a(e.getValue());
            }
        }
    }
}

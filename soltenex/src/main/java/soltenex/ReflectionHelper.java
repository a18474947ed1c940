package soltenex;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.WorldType;

/**
 * Reads and writes the game's inner fields and calls its inner methods through keys found once by
 * name. A key that names nothing the game has is null, and every read through it gives null (or
 * the zero of a primitive type) and every write does nothing, so the caller's own fallback runs.
 */
public class ReflectionHelper
{
    /** The sender id of messages that come from the game rather than from a player. */
    public static final UUID MESSAGE_TYPE = new UUID(0L, 0L);
    /** The name every entity type of the mod gives as its text form. */
    public static final String typeName = "EntityType";

    /** The game's world types, under the names the mod uses. */
    public static final class worldTypes
    {
        /**
         * The same object as the game's field.
         */
        public static final WorldType DEFAULT = WorldType.field_77137_b;
    }

    /**
     * A field or a method of the game found by name. For a method, {@link #handle} calls it with
     * the receiver as its first argument.
     */
    public static class Accessor
    {
        /**
         * Exactly one of field and method is set. handle is set only with method.
         */
        public final Field field;
        public final Method method;
        public final MethodHandle handle;

        public Accessor(Field field)
        {
            this.field = field;
            this.method = null;
            this.handle = null;
        }

        public Accessor(Method method) throws IllegalAccessException
        {
            this.field = null;
            this.method = method;
            // method() makes the method accessible before this, which lets unreflect reach private
            // methods. If unreflect throws, method() moves on to the next candidate.
            this.handle = MethodHandles.lookup().unreflect(method);
        }
    }

    /**
     * The first field found under one of the names, in the first of the classes (or a class above
     * it) that exists; null when there is none.
     */
    public static Accessor field(String[] classNames, String... names)
    {
        // Class names come first, then the classes above each one, then the names. So an earlier
        // class found under any name wins over a later class.
        for (String className : classNames)
        {
            for (Class<?> type = findClass(className); type != null; type = type.getSuperclass())
            {
                for (String name : names)
                {
                    try
                    {
                        Field field = type.getDeclaredField(name);
                        // Any failure here, a missing field or a refused access alike, counts as
                        // not found, and the search goes on.
                        field.setAccessible(true);
                        return new Accessor(field);
                    }
                    catch (Exception e)
                    {
                    }
                }
            }
        }
        // Callers must expect null. Every reader and writer below accepts a null key.
        return null;
    }

    public static Accessor field(String className, String... names)
    {
        return field(new String[] {className}, names);
    }

    /** The first method of that name in the class or in a class above it; null when none. */
    public static Accessor method(String className, String name)
    {
        for (Class<?> type = findClass(className); type != null; type = type.getSuperclass())
        {
            // Only the name is matched. When overloads share a name, the one taken is whichever
            // comes first in getDeclaredMethods, so names here should be unique.
            for (Method method : type.getDeclaredMethods())
            {
                if (!method.getName().equals(name)) continue;
                try
                {
                    method.setAccessible(true);
                    return new Accessor(method);
                }
                catch (Exception e)
                {
                }
            }
        }
        return null;
    }

    // ---------------------------
    //  Reading
    // ---------------------------

    public static Object getFieldValue(Accessor key, Object target)
    {
        // A missing key reads as null instead of throwing.
        if (key == null || key.field == null) return null;
        // An instance field without a target reads as null. A static field needs none.
        if (target == null && !Modifier.isStatic(key.field.getModifiers())) return null;
        try
        {
            return key.field.get(target);
        }
        catch (Exception e)
        {
            return null;
        }
    }

    /** The value if it is of the type; for a primitive type a missing value reads as zero. */
    @SuppressWarnings("unchecked")
    public static <T> T getFieldValue(Accessor key, Object target, Class<T> type)
    {
        Object value = getFieldValue(key, target);
        if (type.isPrimitive())
        {
            // A missing primitive value reads as its zero. For int.class, that is 0 boxed as
            // Integer.
            if (value == null) value = zeroOf(type);
            return (T)value;
        }
        // A value of another type reads as null, the same as a missing one.
        return type.isInstance(value) ? (T)value : null;
    }

    @SuppressWarnings("unchecked")
    public static <K, V> Map<K, V> getFieldValue(Accessor key, Object target, Class<K> keyType, Class<V> valueType)
    {
        Object value = getFieldValue(key, target);
        // Only the Map itself is checked. Keys and values of the wrong type surface later as
        // ClassCastException where they are used.
        return value instanceof Map ? (Map<K, V>)value : null;
    }

    @SuppressWarnings("unchecked")
    public static <E> List<E> getListField(Accessor key, Object target, Class<E> elementType)
    {
        Object value = getFieldValue(key, target);
        // Only the List itself is checked, not its elements.
        return value instanceof List ? (List<E>)value : null;
    }

    private static Object zeroOf(Class<?> type)
    {
        if (type == boolean.class) return false;
        if (type == char.class) return (char)0;
        if (type == byte.class) return (byte)0;
        if (type == short.class) return (short)0;
        if (type == int.class) return 0;
        if (type == long.class) return 0L;
        if (type == float.class) return 0.0F;
        // double, and any primitive not matched above, falls through to here.
        return 0.0D;
    }

    /**
     * Every name below gives exactly what the method it calls gives.
     */
    public static Object getField(Accessor key, Object target) { return getFieldValue(key, target); }
    public static Object getValue(Accessor key, Object target) { return getFieldValue(key, target); }
    public static Object load(Accessor key, Object target) { return getFieldValue(key, target); }
    public static <T> T getField(Accessor key, Object target, Class<T> type) { return getFieldValue(key, target, type); }
    public static <T> T getReflected(Accessor key, Object target, Class<T> type) { return getFieldValue(key, target, type); }
    public static <T> T readField(Accessor key, Object target, Class<T> type) { return getFieldValue(key, target, type); }
    public static <T> T getFieldAs(Accessor key, Object target, Class<T> type) { return getFieldValue(key, target, type); }
    public static <T> T getTypedFieldValue(Accessor key, Object target, Class<T> type) { return getFieldValue(key, target, type); }
    public static <T> T getStaticValue(Accessor key, Object target, Class<T> type) { return getFieldValue(key, target, type); }
    public static <K, V> Map<K, V> getTypedFieldValue(Accessor key, Object target, Class<K> keyType, Class<V> valueType) { return getFieldValue(key, target, keyType, valueType); }
    public static <K, V> Map<K, V> getMapField(Accessor key, Object target, Class<K> keyType, Class<V> valueType) { return getFieldValue(key, target, keyType, valueType); }
    public static <K, V> Map<K, V> getFieldMap(Accessor key, Object target, Class<K> keyType, Class<V> valueType) { return getFieldValue(key, target, keyType, valueType); }
    public static <E> List<E> readListField(Accessor key, Object target, Class<E> elementType) { return getListField(key, target, elementType); }
    public static <E> List<E> getFieldList(Accessor key, Object target, Class<E> elementType) { return getListField(key, target, elementType); }

    /** The value of the field under the key, read from the object, as the type. */
    public static <T> T cast(Accessor key, Object target, Class<T> type) { return getFieldValue(key, target, type); }

    // ---------------------------
    //  Writing
    // ---------------------------

    public static void setFieldValue(Accessor key, Object target, Object value)
    {
        // A missing key makes the write do nothing.
        if (key == null || key.field == null) return;
        if (target == null && !Modifier.isStatic(key.field.getModifiers())) return;
        try
        {
            // A failed write, such as a value of the wrong type, is dropped, and the field keeps
            // its old value.
            key.field.set(target, value);
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Every name below does exactly what setFieldValue does.
     */
    public static void setField(Accessor key, Object target, Object value) { setFieldValue(key, target, value); }
    public static void setReflected(Accessor key, Object target, Object value) { setFieldValue(key, target, value); }
    public static void store(Accessor key, Object target, Object value) { setFieldValue(key, target, value); }
    public static void updateSlot(Accessor key, Object target, Object value) { setFieldValue(key, target, value); }

    /**
     * Calls the method under the key on the target and gives its result; a field key instead
     * takes the single argument as its new value.
     */
    public static Object invoke(Accessor key, Object target, Object... args)
    {
        if (key == null) return null;
        if (key.method != null)
        {
            try
            {
                // An exception thrown by the method itself also gives null. A null result cannot
                // tell a failure from a null return.
                return key.method.invoke(target, args);
            }
            catch (Exception e)
            {
                return null;
            }
        }
        // A field key writes only when exactly one argument is given, and always returns null.
        if (args.length == 1) setFieldValue(key, target, args[0]);
        return null;
    }

    /** Gives the second object the values the first one holds in the fields the class declares. */
    public static void copyFields(Object from, Object to, Class<?> type)
    {
        // Only fields the class itself declares are copied, not those of classes above it.
        // References are copied, not the objects they point to.
        for (Field field : type.getDeclaredFields())
        {
            if (Modifier.isStatic(field.getModifiers())) continue;
            // A field that fails is skipped, so the copy can be partial.
            try
            {
                field.setAccessible(true);
                field.set(to, field.get(from));
            }
            catch (Exception e)
            {
            }
        }
    }

    public static void injectFields(Object from, Object to, Class<?> type) { copyFields(from, to, type); }

    /** The instance takes over the replacement's values, so every reference to it sees them. */
    public static void replaceInstance(Object instance, Object replacement, Class<?> type)
    {
        // Values go from replacement into instance. The instance keeps its identity.
        copyFields(replacement, instance, type);
    }

    // ---------------------------
    //  Classes and instances
    // ---------------------------

    public static Class<?> findClass(String name)
    {
        // The class is found but not initialised, so its static initialisers do not run yet.
        return loadClass(name, false);
    }

    /** The class of that name, made ready for use when initialize is set; null when there is none. */
    public static Class<?> loadClass(String name, boolean initialize)
    {
        try
        {
            // Resolved through this class's loader. Catching Throwable turns link errors into null
            // as well.
            return Class.forName(name, initialize, ReflectionHelper.class.getClassLoader());
        }
        catch (Throwable t)
        {
            return null;
        }
    }

    /**
     * A new instance made with the class's constructor without arguments, or without running any
     * constructor where the class has none.
     */
    public static <T> T newInstance(Class<T> type)
    {
        try
        {
            // A missing no-argument constructor, or one that throws, falls back to
            // allocateInstance. The result may then have had no constructor run.
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        }
        catch (Exception e)
        {
            return allocateInstance(type);
        }
    }

    public static <T> T instantiate(Class<T> type) { return newInstance(type); }

    /** A new instance of the class with all fields at their defaults; no constructor runs. */
    @SuppressWarnings("unchecked")
    public static <T> T allocateInstance(Class<T> type)
    {
        try
        {
            // Reached by name. Where that class or field is not available, the result is null.
            Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
            unsafeField.setAccessible(true);
            Object unsafe = unsafeField.get(null);
            return (T)unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, type);
        }
        catch (Exception e)
        {
            return null;
        }
    }

    /**
     * Every name below calls ClassRegistry.register. Only the overload with kind passes one on.
     */
    public static void registerClass(Class<?> type) { ClassRegistry.register(type); }
    public static void registerClass(Class<?> type, int kind) { ClassRegistry.register(type, kind); }
    public static void registerFields(Class<?> type) { ClassRegistry.register(type); }
    public static void trackClass(Class<?> type) { ClassRegistry.register(type); }
    public static void addKnownClass(Class<?> type) { ClassRegistry.register(type); }
    public static void checkClass(Class<?> type) { ClassRegistry.register(type); }

    // ---------------------------
    //  Text
    // ---------------------------

    /** The number in the text, or -1 where the text is no number. */
    public static int parseInt(String text)
    {
        try
        {
            // Surrounding spaces are trimmed first, so " 42 " gives 42. Null text also gives -1,
            // as does the text "-1".
            return Integer.parseInt(text.trim());
        }
        catch (Exception e)
        {
            return -1;
        }
    }

    /** The id the text spells; any other text gives the id made from its bytes. */
    public static UUID parseUuid(String text)
    {
        try
        {
            return UUID.fromString(text);
        }
        catch (IllegalArgumentException e)
        {
            // Text that is not an id gives a name-based id from its UTF-8 bytes, so the same text
            // always gives the same id.
            return UUID.nameUUIDFromBytes(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * Gives exactly what RandomHolder.charsOf gives.
     */
    public static String stringOf(int... codes) { return RandomHolder.charsOf(codes); }
}

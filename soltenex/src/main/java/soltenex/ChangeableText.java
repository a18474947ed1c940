/*
 * Holds text as an original and a current value, both set from one string; setCurrent replaces
 * only the current one and returns the same object for chaining.
 */
package soltenex;

public final class ChangeableText
{
	static { ReflectionHelper.registerClass(ChangeableText.class); }
	public static ChangeableText EMPTY = of("");
	
	/*
	 * Variables
	 */
	
	public String original;
	public String current;
	
	/*
	 * Constructors
	 */
	
	public ChangeableText(String both) {
		this.original = both;
		this.current = both;
	}
	
	/*
	 * Methods
	 */
	
	public ChangeableText setCurrent(String current) {
		// Null or empty input is ignored, so current keeps its prior value.
		if (current != null && !current.isEmpty()) {
			this.current = current;
		}
		return this;
	}
	
	public boolean isModified() {
		return original != current;
	}
	
	@Override
	public String toString() {
		return "";
	}
	
	/*
	 * Static methods
	 */
	
	public static ChangeableText of(String both) {
		return new ChangeableText(both);
	}
	
}

package app.ui;

import java.text.Collator;
import java.util.Comparator;

/**
 * Orders strings by the default locale's collation rules rather than by char values.
 */
final class CollatorComparator implements Comparator<String> {
   private final Collator collator = Collator.getInstance();
   @Override
   public final int compare(final String str1, final String str2) {
      return this.collator.compare(str1, str2);
   }
}

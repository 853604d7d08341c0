/*
 * Header item for one group. Equality and hash both compare the lower-cased letter, so a HashSet
 * keeps one header per letter whatever its case. getPinyin supplies the lower-cased letter for
 * sorting.
 */
package country;

/**
 * Country letter model.
 */
public final class Letter implements Pinyinable {

    public final String letter;

    public Letter(String letter) {
        this.letter = letter;
    }

    @Override
    public String getPinyin() {
        return letter.toLowerCase();
    }

    @Override
    public int hashCode() {
        return letter.toLowerCase().hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || Letter.class != o.getClass()) {
            return false;
        }
        return letter.equalsIgnoreCase(((Letter) o).letter);
    }
}

package q7;

/** Stand-in: the consent platform's form-dismissed listener; formError is null on success. */
public interface b_2 {
    void a(f_2 formError);
}

package app.coroutines;

public interface MineController {
}

/*
 * Drives a JavaFX program end to end by starting it on the FX thread, keeping its stage's scene
 * and the scene of the other open window, then finding controls by type, prompt text, id or button
 * text and firing them. Every check runs inside fx(), which queues work on the FX application
 * thread and waits for it, so control reads and writes stay on that thread. Summary values are
 * read by position from the flattened label list, so those helpers rely on the label order in the
 * class comment. Each test gets a fresh Stage, and all windows are hidden after it.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.MenuBar;
import javafx.scene.control.MenuItem;
import javafx.scene.control.RadioButton;
import javafx.scene.control.RadioMenuItem;
import javafx.scene.control.TextField;
import javafx.scene.image.ImageView;
import javafx.scene.paint.Color;
import javafx.stage.Stage;
import javafx.stage.Window;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Starts the real program headless (Monocle) and drives its two windows as a user would.
 * Summary labels in screen order: 0 収入の詳細, 1..5 names, 6..10 amounts, 11 支出の詳細, 12..16 names,
 * 17..21 amounts, 22..23 totals, 24..28 history.
 */
public class s201076Test {

	/**
	 * Order matches the name labels at 1..5 and 12..16; enter() also uses membership in INCOME to
	 * pick the menu side.
	 */
	private static final String[] INCOME = {"家庭からの給付", "日本学生支援機構の奨学金", "それ以外の奨学金", "給料", "その他の収入"};
	private static final String[] EXPENDITURE = {"学費", "修学費", "食費", "通信費", "その他の支出"};

	/**
	 * main is the stage's own scene; summary is taken from another window that the program opened
	 * during start.
	 */
	private Stage stage;
	private Scene main;
	private Scene summary;

	@BeforeAll
	static void startFx() {
		// Platform.startup may run only once per JVM, hence @BeforeAll; without
		// setImplicitExit(false) hiding every window in @AfterEach would end the FX runtime, and
		// later runLater tasks would never run.
		Platform.startup(() -> {});
		Platform.setImplicitExit(false);
	}

	@BeforeEach
	void startProgram() throws Throwable {
		// Stage must be created on the FX application thread, so construction happens inside fx().
		fx(() -> {
			stage = new Stage();
			try {
				new s201076().start(stage);
			} catch (Exception e) {
				// Runnable cannot throw checked exceptions, so start's exception is wrapped and
				// later unwrapped by fx().
				throw new RuntimeException(e);
			}
			main = stage.getScene();
			// Any window other than the stage counts as the summary; if several were open, the
			// last one in the list wins.
			for (Window w : Window.getWindows()) {
				if (w != stage) summary = w.getScene();
			}
		});
	}

	@AfterEach
	void closeWindows() throws Throwable {
		// Hiding a window removes it from Window.getWindows(), so the list is copied before
		// iterating.
		fx(() -> new ArrayList<>(Window.getWindows()).forEach(Window::hide));
	}

	/**
	 * get times out after ten seconds with a TimeoutException; an ExecutionException is unwrapped
	 * so an AssertionError thrown on the FX thread fails the test directly.
	 */
	static void fx(Runnable r) throws Throwable {
		FutureTask<Void> task = new FutureTask<>(r, null);
		Platform.runLater(task);
		try {
			task.get(10, TimeUnit.SECONDS);
		} catch (ExecutionException e) {
			throw e.getCause();
		}
	}

	/**
	 * Depth-first in child order; a node that matches the type is not searched further, so matches
	 * nested inside it are skipped.
	 */
	static <T> List<T> all(Parent parent, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Node n : parent.getChildrenUnmodifiable()) {
			if (type.isInstance(n)) found.add(type.cast(n));
			else if (n instanceof Parent) found.addAll(all((Parent) n, type));
		}
		return found;
	}

	List<String> shown() {
		List<String> texts = new ArrayList<>();
		for (Label l : all(summary.getRoot(), Label.class)) texts.add(l.getText().strip());
		return texts;
	}

	String amountOf(String name) {
		List<String> texts = shown();
		// An amount label sits five places after its name, e.g. "給料" at index 4 gives its amount
		// at index 9.
		return texts.get(texts.indexOf(name) + 5);
	}

	List<String> totals() {
		// End index is exclusive: indices 22 and 23, the two totals.
		return shown().subList(22, 24);
	}

	List<String> history() {
		return shown().subList(24, 29);
	}

	TextField field(String prompt) {
		// findFirst().get() throws NoSuchElementException when no field has that prompt.
		return all(main.getRoot(), TextField.class).stream().filter(t -> prompt.equals(t.getPromptText())).findFirst().get();
	}

	/**
	 * ComboBox.class is a raw type, so the result is cast unchecked to ComboBox<String>.
	 */
	@SuppressWarnings("unchecked")
	ComboBox<String> combo(String prompt) {
		return all(main.getRoot(), ComboBox.class).stream().filter(c -> prompt.equals(c.getPromptText())).findFirst().get();
	}

	RadioButton category(String id) {
		// Category buttons carry their category name as CSS id; lookup returns null when no node
		// matches.
		return (RadioButton) main.lookup("#" + id);
	}

	Button send() {
		return all(main.getRoot(), Button.class).stream().filter(b -> b.getText().equals("送信")).findFirst().get();
	}

	Label status() {
		// The status line is taken to be the last label in the main window's tree.
		List<Label> labels = all(main.getRoot(), Label.class);
		return labels.get(labels.size() - 1);
	}

	RadioMenuItem menuItem(String text) {
		MenuBar bar = all(main.getRoot(), MenuBar.class).get(0);
		for (MenuItem item : bar.getMenus().get(0).getItems()) {
			if (item.getText().equals(text)) return (RadioMenuItem) item;
		}
		throw new AssertionError(text);
	}

	/**
	 * The menu side is fired first because it enables that side's category buttons; the category
	 * then fills the kind field, which is overwritten only when kind is non-null.
	 */
	void enter(String id, String year, String month, String day, String kind, String money) {
		menuItem(List.of(INCOME).contains(id) ? "収入" : "支出").fire();
		category(id).fire();
		field("2023").setText(year);
		combo("1").setValue(month);
		combo("30").setValue(day);
		if (kind != null) field("ここに内容を入力してください").setText(kind);
		field("ここに金額を入力してください").setText(money);
		send().fire();
	}

	@Test
	void startOpensBothWindowsWithEmptySummary() throws Throwable {
		fx(() -> {
			assertTrue(stage.isShowing());
			assertEquals("奨学金継続手続き効率化アプリ", stage.getTitle());
			assertTrue(summary.getWindow().isShowing());
			assertEquals("収支の計算結果を表示", ((Stage) summary.getWindow()).getTitle());
			for (String name : INCOME) assertEquals("0円", amountOf(name));
			for (String name : EXPENDITURE) assertEquals("0円", amountOf(name));
			assertEquals(List.of("収入合計：0円", "支出合計：0円"), totals());
			assertEquals(List.of("---------", "---------", "---------", "---------", "---------"), history());
			assertEquals("正常に動作しています", status().getText());
			// At start the expenditure side is selected, so income buttons are disabled.
			assertTrue(menuItem("支出").isSelected());
			assertTrue(category("給料").isDisabled());
			assertFalse(category("食費").isDisabled());
		});
	}

	@Test
	void menuSwitchesHeaderPictureAndButtons() throws Throwable {
		fx(() -> {
			for (String side : new String[] {"収入", "支出"}) {
				boolean income = side.equals("収入");
				menuItem(side).fire();
				// The header label for the chosen side must read that side's name in blue.
				assertTrue(all(main.getRoot(), Label.class).stream().anyMatch(l -> l.getText().equals(side) && Color.BLUE.equals(l.getTextFill())), side);
				assertTrue(all(main.getRoot(), ImageView.class).get(0).getImage().getUrl().endsWith(income ? "/income.png" : "/expenditure.png"), side);
				for (String id : INCOME) assertEquals(!income, category(id).isDisabled(), id);
				for (String id : EXPENDITURE) assertEquals(income, category(id).isDisabled(), id);
			}
		});
	}

	@Test
	void categoryButtonEnablesSendAndSetsKind() throws Throwable {
		fx(() -> {
			TextField kind = field("ここに内容を入力してください");
			assertTrue(send().isDisabled());
			// A fixed category fills and locks the kind field, while "その他の支出" clears and unlocks
			// it.
			category("食費").fire();
			assertFalse(send().isDisabled());
			assertEquals("食費", kind.getText());
			assertTrue(kind.isDisabled());
			category("その他の支出").fire();
			assertEquals("", kind.getText());
			assertFalse(kind.isDisabled());
		});
	}

	@Test
	void sendAddsToLineAndTotalAndResetsFields() throws Throwable {
		fx(() -> {
			enter("給料", "2023", "4", "1", null, "50000");
			enter("給料", "2023", "4", "2", null, "1000");
			assertEquals("51000円", amountOf("給料"));
			assertEquals(List.of("収入合計：51000円", "支出合計：0円"), totals());
			// After sending, date, month, day and amount reset to empty while kind keeps the
			// category name.
			assertEquals("", field("2023").getText());
			assertEquals("", combo("1").getValue());
			assertEquals("", combo("30").getValue());
			assertEquals("", field("ここに金額を入力してください").getText());
			assertEquals("給料", field("ここに内容を入力してください").getText());

			enter("その他の支出", "2023", "4", "3", "本", "500");
			assertEquals("", field("ここに内容を入力してください").getText());

			// 2000000000 + 2000000000 = 4000000000 exceeds int's 2147483647, so these lines check
			// the sums do not overflow; the total adds 500 to give 4000000500.
			enter("学費", "2023", "4", "4", null, "2000000000");
			enter("学費", "2023", "4", "5", null, "2000000000");
			assertEquals("4000000000円", amountOf("学費"));
			assertEquals(List.of("収入合計：51000円", "支出合計：4000000500円"), totals());
		});
	}

	@Test
	void everyCategoryLandsInItsOwnLineAndTotal() throws Throwable {
		fx(() -> {
			int income = 0, expenditure = 0;
			for (int i = 0; i < 5; i++) {
				// Income i+1 and expenditure 10*(i+1) keep every line distinct; the totals reach
				// 15 and 150.
				enter(INCOME[i], "2023", "5", "1", "x", String.valueOf(i + 1));
				enter(EXPENDITURE[i], "2023", "5", "1", "x", String.valueOf(10 * (i + 1)));
				income += i + 1;
				expenditure += 10 * (i + 1);
				assertEquals((i + 1) + "円", amountOf(INCOME[i]));
				assertEquals(10 * (i + 1) + "円", amountOf(EXPENDITURE[i]));
				assertEquals(List.of("収入合計：" + income + "円", "支出合計：" + expenditure + "円"), totals());
			}
		});
	}

	@Test
	void historyIsARingOfFive() throws Throwable {
		fx(() -> {
			enter("その他の収入", "2023", "4", "1", "お年玉", "3000");
			assertEquals("2023年4月1日その他の収入（お年玉）：3000円", history().get(0));
			// Five entries fill slots 0..4; the sixth, on day 6, overwrites slot 0 while slot 1
			// still holds day 2.
			for (int day = 2; day <= 5; day++) enter("食費", "2023", "4", String.valueOf(day), null, "100");
			assertEquals("2023年4月5日食費：100円", history().get(4));
			enter("通信費", "2023", "4", "6", null, "200");
			assertEquals("2023年4月6日通信費：200円", history().get(0));
			assertEquals("2023年4月2日食費：100円", history().get(1));
		});
	}

	@Test
	void badInputShowsErrorUntilNextGoodEntry() throws Throwable {
		fx(() -> {
			enter("食費", "2023", "4", "1", null, "100");
			List<String> before = shown();
			// Firing the category resets nothing else, so send runs with empty date and amount
			// fields and must be rejected.
			category("食費").fire();
			send().fire();
			assertEquals("エラー：日付または金額が正しく入力されていません", status().getText());
			assertEquals(Color.RED, status().getTextFill());
			assertEquals(before, shown());

			enter("食費", "2023", "4", "2", null, "100");
			assertEquals("正常に動作しています", status().getText());
			assertEquals(Color.BLACK, status().getTextFill());
			// 100 from the first entry plus 100 gives 200, proving the rejected send added
			// nothing.
			assertEquals("200円", amountOf("食費"));
		});
	}

	@Test
	void eachRejectedEntryChangesNothing() throws Throwable {
		fx(() -> {
			enter("学費", "2023", "4", "1", null, "100");
			List<String> before = shown();
			// Each row is month, day, amount: a non-numeric amount, month 13, day 0 and amount 0,
			// each of which must leave every summary label unchanged.
			String[][] bad = {{"4", "1", "abc"}, {"13", "1", "100"}, {"4", "0", "100"}, {"4", "1", "0"}};
			for (String[] entry : bad) {
				enter("学費", "2023", entry[0], entry[1], null, entry[2]);
				assertEquals(Color.RED, status().getTextFill(), String.join(",", entry));
				assertEquals(before, shown(), String.join(",", entry));
			}
		});
	}
}
